/*
 * Wraps the dialog_ad_unlock_episode layout in a typed object. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up ten ids under a ConstraintLayout root, one
 * of them a Lottie animation view, and calls the private constructor only when all are present.
 * Any absent id stops binding with a NullPointerException naming the first one missing in lookup
 * order, so the returned object never holds a null view.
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

public final class DialogAdUnlockEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout must use that class under
   * this id; this class does not load or start any animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView handIv;

  /**
   * A nested ConstraintLayout, distinct from rootView; the root itself is never looked up by id
   * and comes only from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView titleIv;

  /**
   * Argument order must match the call at the end of bind. Four parameters are TextViews and three
   * are ImageViews, so a swap within either group would still compile.
   */
  private DialogAdUnlockEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView closeIv,
      @NonNull LinearLayout confirmLayout, @NonNull TextView confirmTv, @NonNull ImageView handIv,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView secondTv, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeIv = closeIv;
    this.confirmLayout = confirmLayout;
    this.confirmTv = confirmTv;
    this.handIv = handIv;
    this.innerLayout = innerLayout;
    this.secondTv = secondTv;
    this.text1 = text1;
    this.text2 = text2;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching is left to addView. A null parent works
    // when attachToParent is false but throws at addView when it is true.
    View root = inflater.inflate(R.layout.dialog_ad_unlock_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdUnlockEpisodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break at any step leaves id on the view that was
      // not found.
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

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.handIv;
      ImageView handIv = ViewBindings.findChildViewById(rootView, id);
      if (handIv == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.titleIv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      return new DialogAdUnlockEpisodeBinding((ConstraintLayout) rootView, animationView, closeIv,
          confirmLayout, confirmTv, handIv, innerLayout, secondTv, text1, text2, titleIv);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
