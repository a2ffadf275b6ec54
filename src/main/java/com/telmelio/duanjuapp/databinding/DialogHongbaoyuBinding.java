/*
 * Binds the views of the R.layout.dialog_hongbaoyu layout to typed fields, so callers reach each
 * one without their own lookups. Callers get an instance from either inflate method, which
 * inflates the layout and hands the new root to bind, or they call bind directly on a view tree
 * they already hold. bind finds twenty child views by id in a fixed order and passes them, with
 * the root, to the private constructor. If any view is absent it throws instead of returning, so
 * every field of a returned object holds a view.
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

public final class DialogHongbaoyuBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; it is the same object as main, since bind
   * takes both from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final TextView coinNumTv2;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView fanbei;

  @NonNull
  public final TextView fanbeiCoinNumTv;

  @NonNull
  public final TextView getCoinTv;

  @NonNull
  public final ConstraintLayout hongbaoyuLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView maxCoinTv;

  @NonNull
  public final ConstraintLayout redGuangxiaoLayout;

  @NonNull
  public final ConstraintLayout redPaketRainLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView watchVideoTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and the
   * constructor just stores them.
   */
  private DialogHongbaoyuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView animationView2,
      @NonNull ImageView closeIv, @NonNull TextView coinNumTv, @NonNull TextView coinNumTv2,
      @NonNull TextView endTimeTv, @NonNull ImageView fanbei, @NonNull TextView fanbeiCoinNumTv,
      @NonNull TextView getCoinTv, @NonNull ConstraintLayout hongbaoyuLayout,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull ConstraintLayout main, @NonNull TextView maxCoinTv,
      @NonNull ConstraintLayout redGuangxiaoLayout, @NonNull ConstraintLayout redPaketRainLayout,
      @NonNull LinearLayout resultLayout, @NonNull TextView titleTv,
      @NonNull TextView watchVideoTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationView2 = animationView2;
    this.closeIv = closeIv;
    this.coinNumTv = coinNumTv;
    this.coinNumTv2 = coinNumTv2;
    this.endTimeTv = endTimeTv;
    this.fanbei = fanbei;
    this.fanbeiCoinNumTv = fanbeiCoinNumTv;
    this.getCoinTv = getCoinTv;
    this.hongbaoyuLayout = hongbaoyuLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.main = main;
    this.maxCoinTv = maxCoinTv;
    this.redGuangxiaoLayout = redGuangxiaoLayout;
    this.redPaketRainLayout = redPaketRainLayout;
    this.resultLayout = resultLayout;
    this.titleTv = titleTv;
    this.watchVideoTv = watchVideoTv;
  }

  /**
   * Returns the top of the bound tree; every public field points to a view inside it, and main is
   * this same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root comes back detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogHongbaoyuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHongbaoyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root that fit it, but
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout root, and bind must receive the layout root; attaching, if asked, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_hongbaoyu, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // with parent null and attachToParent true this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one at a time in the order written and stops at the first that is not found, so
   * if both closeIv and titleTv were absent the message would name closeIv. rootView must be a
   * ConstraintLayout, as it is cast to one for main and for the constructor.
   */
  @NonNull
  public static DialogHongbaoyuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animationView2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coinNumTv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.coinNumTv2;
      TextView coinNumTv2 = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv2 == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.fanbei;
      ImageView fanbei = ViewBindings.findChildViewById(rootView, id);
      if (fanbei == null) {
        break missingId;
      }

      id = R.id.fanbeiCoinNumTv;
      TextView fanbeiCoinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (fanbeiCoinNumTv == null) {
        break missingId;
      }

      id = R.id.getCoinTv;
      TextView getCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (getCoinTv == null) {
        break missingId;
      }

      id = R.id.hongbaoyuLayout;
      ConstraintLayout hongbaoyuLayout = ViewBindings.findChildViewById(rootView, id);
      if (hongbaoyuLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // main is the root itself, taken by a cast rather than a lookup. The cast runs before the
      // maxCoinTv check, so a root of another type fails here with a ClassCastException and never
      // reaches the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.maxCoinTv;
      TextView maxCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (maxCoinTv == null) {
        break missingId;
      }

      id = R.id.redGuangxiaoLayout;
      ConstraintLayout redGuangxiaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (redGuangxiaoLayout == null) {
        break missingId;
      }

      id = R.id.redPaketRainLayout;
      ConstraintLayout redPaketRainLayout = ViewBindings.findChildViewById(rootView, id);
      if (redPaketRainLayout == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.watchVideoTv;
      TextView watchVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the root is cast again for the
      // private rootView field.
      return new DialogHongbaoyuBinding((ConstraintLayout) rootView, animationView, animationView2,
          closeIv, coinNumTv, coinNumTv2, endTimeTv, fanbei, fanbeiCoinNumTv, getCoinTv,
          hongbaoyuLayout, image1, image2, layout1, layout2, main, maxCoinTv, redGuangxiaoLayout,
          redPaketRainLayout, resultLayout, titleTv, watchVideoTv);
    }
    // getResourceName gives the full name, for example "com.telmelio.duanjuapp:id/closeIv", so
    // the message points at the id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, so a binding with a null
    // field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
