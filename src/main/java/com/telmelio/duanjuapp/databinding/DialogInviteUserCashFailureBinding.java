/*
 * Binds the views of R.layout.dialog_invite_user_cash_failure to typed fields. Each inflate method
 * inflates the layout and passes its root to bind, and bind can also take a tree the caller
 * already has. bind searches for nine child views by id in a fixed order and gives them, with the
 * root, to the private constructor. It throws on the first view not found, so an instance is only
 * built when all are present. The object keeps no state beyond these references.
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

public final class DialogInviteUserCashFailureBinding implements ViewBinding {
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

  /**
   * Bound to the id R.id.layout; the field name does not match the id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView rewardCountTv;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView rewardTypeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind reaches this, once all nine lookups have matched, so it just stores its arguments.
   */
  private DialogInviteUserCashFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView confirmTv, @NonNull TextView contentTv,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layout_2,
      @NonNull TextView rewardCountTv, @NonNull LinearLayout rewardLayout,
      @NonNull TextView rewardTypeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.layout_2 = layout_2;
    this.rewardCountTv = rewardCountTv;
    this.rewardLayout = rewardLayout;
    this.rewardTypeTv = rewardTypeTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the root passed to bind; every public field points to a view inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root is returned detached and without
   * layout params from a container.
   */
  @NonNull
  public static DialogInviteUserCashFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteUserCashFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, which bind needs,
    // rather than the parent. The parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.dialog_invite_user_cash_failure, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here, as addView is
    // called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout: if all nine views are found but the root is another type,
   * the cast in the return fails with a ClassCastException.
   */
  @NonNull
  public static DialogInviteUserCashFailureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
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

      // Looks up R.id.layout and stores the result as layout_2.
      id = R.id.layout;
      ConstraintLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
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

      return new DialogInviteUserCashFailureBinding((ConstraintLayout) rootView, closeIv, confirmTv,
          contentTv, imageView, layout_2, rewardCountTv, rewardLayout, rewardTypeTv, titleTv);
    }
    // The id is turned into a name such as "com.telmelio.duanjuapp:id/rewardTypeTv" so the
    // failure shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // If rewardCountTv and titleTv were both absent, only rewardCountTv would be named, since it
    // is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
