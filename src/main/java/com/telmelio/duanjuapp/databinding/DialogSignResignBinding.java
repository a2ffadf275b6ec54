/*
 * Holds the views of the dialog_sign_resign layout, closeIv plus six TextViews, under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind checks each of the
 * seven ids in order and only then calls the private constructor, so a returned binding always has
 * every field set.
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

/**
 * Binding for R.layout.dialog_sign_resign.
 */
public final class DialogSignResignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView coinResignTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView signDayTv;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as a TextView, matching the type that bind looks up for this id, so callers get
   * TextView methods only.
   */
  @NonNull
  public final TextView videoResignLayout;

  private DialogSignResignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView coinResignTv, @NonNull TextView contentTv, @NonNull TextView signDayTv,
      @NonNull TextView text, @NonNull TextView titleTv, @NonNull TextView videoResignLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.coinResignTv = coinResignTv;
    this.contentTv = contentTv;
    this.signDayTv = signDayTv;
    this.text = text;
    this.titleTv = titleTv;
    this.videoResignLayout = videoResignLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignResignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignResignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. The view is attached by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_resign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignResignBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id always
    // holds the id tried last. So if closeIv through signDayTv are found but text is missing, the
    // exception names text.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coinResignTv;
      TextView coinResignTv = ViewBindings.findChildViewById(rootView, id);
      if (coinResignTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.signDayTv;
      TextView signDayTv = ViewBindings.findChildViewById(rootView, id);
      if (signDayTv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.videoResignLayout;
      TextView videoResignLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoResignLayout == null) {
        break missingId;
      }

      // Six of these arguments share the TextView type, so a swap would still compile; their order
      // must match the constructor's parameter order.
      return new DialogSignResignBinding((ConstraintLayout) rootView, closeIv, coinResignTv,
          contentTv, signDayTv, text, titleTv, videoResignLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
