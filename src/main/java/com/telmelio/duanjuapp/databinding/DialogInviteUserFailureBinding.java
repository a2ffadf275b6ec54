/*
 * Binds the invite-failure dialog: close and picture images; confirm, content, reward-count,
 * reward-type and title texts; and the LinearLayout rewardLayout. bind searches for each by id in
 * field order, and the first one missing aborts with a NullPointerException naming it, so the
 * private constructor only ever receives eight found views.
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

/**
 * Binding for R.layout.dialog_invite_user_failure.
 */
public final class DialogInviteUserFailureBinding implements ViewBinding {
  /**
   * Root of the inflated tree, fixed at construction and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rewardCountTv;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView rewardTypeTv;

  @NonNull
  public final TextView titleTv;

  private DialogInviteUserFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView confirmTv, @NonNull TextView contentTv,
      @NonNull ImageView imageView, @NonNull TextView rewardCountTv,
      @NonNull LinearLayout rewardLayout, @NonNull TextView rewardTypeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.rewardCountTv = rewardCountTv;
    this.rewardLayout = rewardLayout;
    this.rewardTypeTv = rewardTypeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteUserFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteUserFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than through inflate, so the root gets the
    // parent's params either way.
    View root = inflater.inflate(R.layout.dialog_invite_user_failure, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteUserFailureBinding bind(@NonNull View rootView) {
    // Written before every lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.closeIv;
      // A miss here, or at any later step, leaves the labelled block with id still set to that
      // view's id.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rewardCountTv;
      TextView rewardCountTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountTv == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.rewardTypeTv;
      TextView rewardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTypeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogInviteUserFailureBinding((ConstraintLayout) rootView, closeIv, confirmTv,
          contentTv, imageView, rewardCountTv, rewardLayout, rewardTypeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here with the same message, which differs only in the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
