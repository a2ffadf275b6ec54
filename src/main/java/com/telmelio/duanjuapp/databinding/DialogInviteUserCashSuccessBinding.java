/*
 * Binds the invite cash-success dialog: a ConstraintLayout root with a Lottie animation, close and
 * title images, confirm, invited-user and money texts, and a LinearLayout. bind looks them up in
 * field order and throws a NullPointerException naming the first id it cannot find, so an instance
 * always holds all seven views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.telmelio.duanjuapp.R;

/**
 * Binding for R.layout.dialog_invite_user_cash_success.
 */
public final class DialogInviteUserCashSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView invitedUserTv;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ImageView titleIv;

  private DialogInviteUserCashSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView closeIv,
      @NonNull TextView confirmTv, @NonNull TextView invitedUserTv, @NonNull LinearLayout layout2,
      @NonNull TextView moneyTv, @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.invitedUserTv = invitedUserTv;
    this.layout_2 = layout2;
    this.moneyTv = moneyTv;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the root typed as ConstraintLayout rather than as a plain View.
    return rootView;
  }

  @NonNull
  public static DialogInviteUserCashSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteUserCashSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation; attaching is a separate
    // addView, done only when the flag asks for it.
    View root = inflater.inflate(R.layout.dialog_invite_user_cash_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteUserCashSuccessBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and the first missing one ends binding.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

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

      id = R.id.invitedUserTv;
      TextView invitedUserTv = ViewBindings.findChildViewById(rootView, id);
      if (invitedUserTv == null) {
        break missingId;
      }

      // The id is layout, not layout_2; the view found is stored in layout_2.
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.titleIv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      // All seven views have been found by this point, and the root cast requires a
      // ConstraintLayout.
      return new DialogInviteUserCashSuccessBinding((ConstraintLayout) rootView, animationView,
          closeIv, confirmTv, invitedUserTv, layout2, moneyTv, titleIv);
    }
    // getResourceName turns the id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
