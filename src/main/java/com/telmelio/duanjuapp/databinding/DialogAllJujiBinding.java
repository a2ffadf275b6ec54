/*
 * Wraps the dialog_all_juji layout: inflate builds the tree, and bind finds seven ids under its
 * ConstraintLayout root and passes them to the private constructor, which stores them in final
 * fields. Two of them, recyclerViewJuji and recyclerViewJujiTab, are separate RecyclerView
 * lookups, and neither gets an adapter here.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class DialogAllJujiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final ImageView closeTv;

  /**
   * Holds the view found under R.id.layout; the field name differs from the resource id, the
   * constructor parameter and the local in bind, all of which are named layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * This and recyclerViewJujiTab have ids that differ only by the Tab suffix; bind checks each one
   * separately, so the layout needs both.
   */
  @NonNull
  public final RecyclerView recyclerViewJuji;

  @NonNull
  public final RecyclerView recyclerViewJujiTab;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ConstraintLayout topLayout;

  private DialogAllJujiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allNumTv,
      @NonNull ImageView closeTv, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerViewJuji, @NonNull RecyclerView recyclerViewJujiTab,
      @NonNull TextView text1, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.allNumTv = allNumTv;
    this.closeTv = closeTv;
    // The only assignment where the field name and the parameter name differ.
    this.layout_2 = layout;
    this.recyclerViewJuji = recyclerViewJuji;
    this.recyclerViewJujiTab = recyclerViewJujiTab;
    this.text1 = text1;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllJujiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllJujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView below attaches when asked, so bind
    // always starts from the new ConstraintLayout root.
    View root = inflater.inflate(R.layout.dialog_all_juji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllJujiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.allNumTv;
      TextView allNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allNumTv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      ImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      // Looks up R.id.layout as a LinearLayout; this is the view that ends up in layout_2.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with layout in the third slot, the one assigned
      // to layout_2.
      return new DialogAllJujiBinding((ConstraintLayout) rootView, allNumTv, closeTv, layout,
          recyclerViewJuji, recyclerViewJujiTab, text1, topLayout);
    }
    // Reached only on a break. The message carries the full resource name of the first id not
    // found; for example, if only topLayout is absent it names topLayout, since every earlier
    // check passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
