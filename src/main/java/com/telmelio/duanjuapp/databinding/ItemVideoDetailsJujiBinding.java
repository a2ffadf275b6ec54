/*
 * Binds an inflated item_video_details_juji layout to typed fields: the root under a second name,
 * a lock image, a PlayingView and a text view. inflate builds the layout and calls bind, which
 * casts the root first and then looks up lockIv, playingView and textView in that order. Any
 * lookup that finds nothing sends control to a single throw naming that id.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.telmelio.duanjuapp.utils.PlayingView;

/**
 * Binding for R.layout.item_video_details_juji.
 */
public final class ItemVideoDetailsJujiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, so layout_2 and getRoot return the same object; the constructor
   * parameter for it is spelled layout2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final PlayingView playingView;

  @NonNull
  public final TextView textView;

  private ItemVideoDetailsJujiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout2, @NonNull ImageView lockIv,
      @NonNull PlayingView playingView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.lockIv = lockIv;
    this.playingView = playingView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailsJujiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailsJujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_details_juji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailsJujiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any id is assigned but cannot break out of the block, so id is
      // always set when the throw below runs; a non-ConstraintLayout root throws
      // ClassCastException here instead.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.lockIv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.playingView;
      // The result is typed as PlayingView, so a view with this id of another class fails with
      // ClassCastException at this assignment rather than returning null.
      PlayingView playingView = ViewBindings.findChildViewById(rootView, id);
      if (playingView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemVideoDetailsJujiBinding((ConstraintLayout) rootView, layout2, lockIv,
          playingView, textView);
    }
    // Reached only through a break; e.g. a missing textView leaves id at R.id.textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
