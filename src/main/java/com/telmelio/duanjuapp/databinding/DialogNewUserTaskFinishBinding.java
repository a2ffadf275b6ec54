/*
 * Wraps the views of the dialog_new_user_task_finish layout, including a Lottie animation view,
 * text views, images and two nested ConstraintLayouts. The inflate overloads build the layout and
 * pass its root to bind. bind finds nine children by id in a fixed order and fails on the first
 * missing one. On success it creates an immutable holder whose root, from getRoot(), is what
 * callers display.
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

public final class DialogNewUserTaskFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Lottie view. This class only stores the reference and does not start, stop or configure the
   * animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView invitedUserTv;

  /**
   * Found by R.id.layout as a separate child, unlike the more-speed binding where the root doubles
   * as layout; the field name layout_2 differs from the id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ImageView titleIv;

  private DialogNewUserTaskFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView closeIv,
      @NonNull TextView confirmTv, @NonNull LinearLayout headLayout,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView invitedUserTv,
      @NonNull ConstraintLayout layout, @NonNull TextView moneyTv, @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.headLayout = headLayout;
    this.innerLayout = innerLayout;
    this.invitedUserTv = invitedUserTv;
    this.layout_2 = layout;
    this.moneyTv = moneyTv;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserTaskFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserTaskFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_new_user_task_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserTaskFinishBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks here to the shared error path. A full pass returns from inside the
    // block.
    missingId: {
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

      id = R.id.headLayout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.invitedUserTv;
      TextView invitedUserTv = ViewBindings.findChildViewById(rootView, id);
      if (invitedUserTv == null) {
        break missingId;
      }

      // A view with this id must be a ConstraintLayout. findChildViewById returns it as the
      // declared type, so a different view class with this id fails with a ClassCastException.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      // Reached only when all nine lookups succeed. The root itself must be a ConstraintLayout for
      // this cast.
      return new DialogNewUserTaskFinishBinding((ConstraintLayout) rootView, animationView, closeIv,
          confirmTv, headLayout, innerLayout, invitedUserTv, layout, moneyTv, titleIv);
    }
    // id is the first id whose lookup failed. If animationView is absent, the message names
    // com.telmelio.duanjuapp:id/animationView and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
