/*
 * Inflates or wraps the flip-card layout and hands out typed references to its five named
 * children, four ImageViews and one LottieAnimationView. Both inflate overloads end in bind, which
 * finds every child by id and builds the object only when all are present, otherwise throwing. The
 * instance keeps these references, so callers reuse it instead of repeating lookups.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telmelio.duanjuapp.R;

public final class LayoutFlipCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCardBg;

  @NonNull
  public final LottieAnimationView imgContentLight;

  @NonNull
  public final ImageView imgFlip;

  @NonNull
  public final ImageView imgLinetBg;

  @NonNull
  public final ImageView imgRingOut;

  private LayoutFlipCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCardBg, @NonNull LottieAnimationView imgContentLight,
      @NonNull ImageView imgFlip, @NonNull ImageView imgLinetBg, @NonNull ImageView imgRingOut) {
    this.rootView = rootView;
    this.imgCardBg = imgCardBg;
    this.imgContentLight = imgContentLight;
    this.imgFlip = imgFlip;
    this.imgLinetBg = imgLinetBg;
    this.imgRingOut = imgRingOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlipCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the layout_ attributes
    // on the XML root are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlipCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root while attachToRoot stays false, so the call
    // returns the inflated root that bind expects rather than the parent; attaching is then done
    // by hand, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_flip_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlipCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first child not found.
    missingId: {
      id = R.id.imgCardBg;
      ImageView imgCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCardBg == null) {
        break missingId;
      }

      id = R.id.imgContentLight;
      LottieAnimationView imgContentLight = ViewBindings.findChildViewById(rootView, id);
      if (imgContentLight == null) {
        break missingId;
      }

      id = R.id.imgFlip;
      ImageView imgFlip = ViewBindings.findChildViewById(rootView, id);
      if (imgFlip == null) {
        break missingId;
      }

      id = R.id.imgLinetBg;
      ImageView imgLinetBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLinetBg == null) {
        break missingId;
      }

      id = R.id.imgRingOut;
      ImageView imgRingOut = ViewBindings.findChildViewById(rootView, id);
      if (imgRingOut == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else ClassCastException.
      return new LayoutFlipCardViewBinding((ConstraintLayout) rootView, imgCardBg, imgContentLight,
          imgFlip, imgLinetBg, imgRingOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
