/*
 * Binds the dialog_watch_ad_again layout, whose root is a LinearLayout, to seven typed child view
 * fields. The one-argument inflate delegates to the three-argument one, which inflates, optionally
 * attaches to the parent, and hands the root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when all are found, so no field is ever null; the first
 * missing one ends in an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class DialogWatchAdAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout coinNumLayout;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView exitTv;

  /**
   * Filled from the view with id R.id.layout.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView titleTv;

  private DialogWatchAdAgainBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout coinNumLayout, @NonNull TextView coinNumTv,
      @NonNull TextView confirmTv, @NonNull TextView exitTv, @NonNull ConstraintLayout layout_2,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.coinNumLayout = coinNumLayout;
    this.coinNumTv = coinNumTv;
    this.confirmTv = confirmTv;
    this.exitTv = exitTv;
    this.layout_2 = layout_2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchAdAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAdAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching below means the parent still provides
    // layout params, and the root is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_watch_ad_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAdAgainBinding bind(@NonNull View rootView) {
    // Remembers the last looked-up id so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path with id
    // still set to that lookup; if closeIv is found but coinNumLayout is not, the message names
    // coinNumLayout.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coinNumLayout;
      ConstraintLayout coinNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinNumLayout == null) {
        break missingId;
      }

      id = R.id.coinNumTv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.exitTv;
      TextView exitTv = ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a root of another type throws
      // ClassCastException here.
      return new DialogWatchAdAgainBinding((LinearLayout) rootView, closeIv, coinNumLayout,
          coinNumTv, confirmTv, exitTv, layout_2, titleTv);
    }
    // Only reachable through break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
