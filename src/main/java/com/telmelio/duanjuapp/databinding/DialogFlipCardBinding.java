/*
 * Binds the dialog_flip_card layout, whose FrameLayout root holds eighteen required descendants.
 * These are three FlipCardLayout cards, four ConstraintLayout and LinearLayout containers, two
 * LottieAnimationView animations, seven ImageViews, and two TextViews for the coin count and
 * reward label. inflate creates the view tree and hands it to bind. bind resolves the children in
 * field order and either builds an instance whose fields are all non-null or throws a
 * NullPointerException naming the first missing id. The binding holds no state beyond these final
 * references, so separate inflations of the same layout each get their own instance.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.telmelio.duanjuapp.coins.flipCard.FlipCardLayout;

public final class DialogFlipCardBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout; bind casts the passed view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final LinearLayout cardLayoutList;

  /**
   * The three cards are separate fields rather than a collection, so code that treats them alike
   * must address each one by name.
   */
  @NonNull
  public final FlipCardLayout flipCardLayout01;

  @NonNull
  public final FlipCardLayout flipCardLayout02;

  @NonNull
  public final FlipCardLayout flipCardLayout03;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgCardBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFlipCardDialogBg;

  @NonNull
  public final ImageView imgFlipCardTitle;

  /**
   * Typed as LottieAnimationView, so Lottie's animation methods can be called on it directly
   * despite the img prefix.
   */
  @NonNull
  public final LottieAnimationView imgLightRing;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ConstraintLayout layout01;

  @NonNull
  public final ConstraintLayout layoutEnd;

  @NonNull
  public final LottieAnimationView startLightUpAnim;

  @NonNull
  public final TextView textCoinsCount;

  @NonNull
  public final TextView textGetRewarded;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameter order follows field order and must match the call in bind.
   */
  private DialogFlipCardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull LinearLayout cardLayoutList,
      @NonNull FlipCardLayout flipCardLayout01, @NonNull FlipCardLayout flipCardLayout02,
      @NonNull FlipCardLayout flipCardLayout03, @NonNull ImageView imgCard,
      @NonNull ImageView imgCardBack, @NonNull ImageView imgClose,
      @NonNull ImageView imgFlipCardDialogBg, @NonNull ImageView imgFlipCardTitle,
      @NonNull LottieAnimationView imgLightRing, @NonNull ImageView imgStar,
      @NonNull ImageView imgTitle, @NonNull ConstraintLayout layout01,
      @NonNull ConstraintLayout layoutEnd, @NonNull LottieAnimationView startLightUpAnim,
      @NonNull TextView textCoinsCount, @NonNull TextView textGetRewarded) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardLayoutList = cardLayoutList;
    this.flipCardLayout01 = flipCardLayout01;
    this.flipCardLayout02 = flipCardLayout02;
    this.flipCardLayout03 = flipCardLayout03;
    this.imgCard = imgCard;
    this.imgCardBack = imgCardBack;
    this.imgClose = imgClose;
    this.imgFlipCardDialogBg = imgFlipCardDialogBg;
    this.imgFlipCardTitle = imgFlipCardTitle;
    this.imgLightRing = imgLightRing;
    this.imgStar = imgStar;
    this.imgTitle = imgTitle;
    this.layout01 = layout01;
    this.layoutEnd = layoutEnd;
    this.startLightUpAnim = startLightUpAnim;
    this.textCoinsCount = textCoinsCount;
    this.textGetRewarded = textGetRewarded;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_flip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlipCardBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardLayoutList;
      LinearLayout cardLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutList == null) {
        break missingId;
      }

      id = R.id.flipCardLayout01;
      // FlipCardLayout is a custom class from the coins.flipCard package. The view under this id
      // must be that class or a subclass, or this assignment throws ClassCastException.
      FlipCardLayout flipCardLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (flipCardLayout01 == null) {
        break missingId;
      }

      id = R.id.flipCardLayout02;
      FlipCardLayout flipCardLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (flipCardLayout02 == null) {
        break missingId;
      }

      id = R.id.flipCardLayout03;
      FlipCardLayout flipCardLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (flipCardLayout03 == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgCardBack;
      ImageView imgCardBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCardBack == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFlipCardDialogBg;
      ImageView imgFlipCardDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imgFlipCardDialogBg == null) {
        break missingId;
      }

      id = R.id.imgFlipCardTitle;
      ImageView imgFlipCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgFlipCardTitle == null) {
        break missingId;
      }

      id = R.id.imgLightRing;
      // A plain ImageView under this id would fail here with ClassCastException, because the field
      // requires a LottieAnimationView.
      LottieAnimationView imgLightRing = ViewBindings.findChildViewById(rootView, id);
      if (imgLightRing == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.layout01;
      ConstraintLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.layoutEnd;
      ConstraintLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.startLightUpAnim;
      LottieAnimationView startLightUpAnim = ViewBindings.findChildViewById(rootView, id);
      if (startLightUpAnim == null) {
        break missingId;
      }

      id = R.id.textCoinsCount;
      TextView textCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (textCoinsCount == null) {
        break missingId;
      }

      id = R.id.textGetRewarded;
      TextView textGetRewarded = ViewBindings.findChildViewById(rootView, id);
      if (textGetRewarded == null) {
        break missingId;
      }

      // Nineteen arguments in constructor order; many share a type, so a swap would still compile
      // and wire the wrong view. The cast requires a FrameLayout root.
      return new DialogFlipCardBinding((FrameLayout) rootView, cardLayout, cardLayoutList,
          flipCardLayout01, flipCardLayout02, flipCardLayout03, imgCard, imgCardBack, imgClose,
          imgFlipCardDialogBg, imgFlipCardTitle, imgLightRing, imgStar, imgTitle, layout01,
          layoutEnd, startLightUpAnim, textCoinsCount, textGetRewarded);
    }
    // For example, if layoutEnd is missing, the fourteen lookups before it succeeded, id still
    // holds R.id.layoutEnd, and the message ends with id/layoutEnd. startLightUpAnim,
    // textCoinsCount and textGetRewarded are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
