/*
 * Binds the dialog_video_juji layout to typed fields so callers can reach its seven named child
 * views without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves every child by id before building the instance, so any binding that exists holds all
 * seven views; if one is absent it throws instead.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telmelio.duanjuapp.R;

/**
 * Holds the root plus one final field per looked-up child, each set once in the private
 * constructor.
 */
public final class DialogVideoJujiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Filled from the view whose id is R.id.layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerViewJuji;

  @NonNull
  public final RecyclerView recyclerViewJujiTab;

  @NonNull
  public final ConstraintLayout topLayout;

  private DialogVideoJujiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descLayout, @NonNull ShapeableImageView imageView,
      @NonNull LinearLayout layout_2, @NonNull TextView nameTv,
      @NonNull RecyclerView recyclerViewJuji, @NonNull RecyclerView recyclerViewJujiTab,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.imageView = imageView;
    this.layout_2 = layout_2;
    this.nameTv = nameTv;
    this.recyclerViewJuji = recyclerViewJuji;
    this.recyclerViewJujiTab = recyclerViewJujiTab;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoJujiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoJujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; the next line attaches only when asked, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.dialog_video_juji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoJujiBinding bind(@NonNull View rootView) {
    // Remembers the last looked-up id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and break out at the first miss, leaving id on that view; if
    // descLayout is found but imageView is not, id still equals R.id.imageView and the exception
    // names it.
    missingId: {
      id = R.id.descLayout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recyclerViewJuji;
      RecyclerView recyclerViewJuji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJuji == null) {
        break missingId;
      }

      id = R.id.recyclerViewJujiTab;
      RecyclerView recyclerViewJujiTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJujiTab == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new DialogVideoJujiBinding((ConstraintLayout) rootView, descLayout, imageView, layout_2,
          nameTv, recyclerViewJuji, recyclerViewJujiTab, topLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
