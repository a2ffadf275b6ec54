/*
 * Binds every required view of the activity_invite_user layout to a final typed field, so callers
 * reach the views without repeated id lookups. Callers either use an inflate method, which builds
 * the tree and hands it to bind, or pass an already inflated tree to bind themselves. bind
 * searches for 38 child ids one after another in the order the fields are declared. It builds the
 * binding only when all 38 are found and otherwise throws for the first one missing. The private
 * constructor just stores what bind found, so no instance is ever partly filled.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telmelio.duanjuapp.R;
import com.youth.banner.Banner;

/**
 * Holds one final reference per required view. Every field is set once in the private constructor
 * and none is null, because bind builds no instance when any lookup fails.
 */
public final class ActivityInviteUserBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; unlike the public fields, it is cast from
   * the view passed to bind rather than looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Five Material ShapeableImageView fields, each looked up and checked on its own; the layout
   * must contain all five for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView headIv1;

  @NonNull
  public final ShapeableImageView headIv2;

  @NonNull
  public final ShapeableImageView headIv3;

  @NonNull
  public final ShapeableImageView headIv4;

  @NonNull
  public final ShapeableImageView headIv5;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView inputCodeTv;

  @NonNull
  public final TextView inviteCodeTv;

  @NonNull
  public final TextView inviteTipsTv;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout myRewardNumLayout;

  @NonNull
  public final TextView myRewardNumTv;

  @NonNull
  public final TextView myVipNumTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rewardDetailsTv;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Typed as plain View, so the layout element with this id may be of any view class.
   */
  @NonNull
  public final View topBackground;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView topIv;

  /**
   * A view of the com.youth.banner library's Banner type; the layout element with this id must be
   * that class or a subclass, or the typed lookup in bind fails.
   */
  @NonNull
  public final Banner viewFlipperBanner;

  @NonNull
  public final LinearLayout wxLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The argument order must match the call at the end of bind: many parameters share a
   * type, so swapping two would still compile and bind views to the wrong fields.
   */
  private ActivityInviteUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout barLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ConstraintLayout centerLayout, @NonNull TextView copyTv,
      @NonNull TextView endTimeTv, @NonNull ShapeableImageView headIv1,
      @NonNull ShapeableImageView headIv2, @NonNull ShapeableImageView headIv3,
      @NonNull ShapeableImageView headIv4, @NonNull ShapeableImageView headIv5,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull TextView inputCodeTv, @NonNull TextView inviteCodeTv,
      @NonNull TextView inviteTipsTv, @NonNull TextView inviteTv, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout myRewardNumLayout, @NonNull TextView myRewardNumTv,
      @NonNull TextView myVipNumTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView rewardDetailsTv, @NonNull TextView ruleTv,
      @NonNull LinearLayout scanLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull View topBackground, @NonNull ImageView topImage, @NonNull ImageView topIv,
      @NonNull Banner viewFlipperBanner, @NonNull LinearLayout wxLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.copyTv = copyTv;
    this.endTimeTv = endTimeTv;
    this.headIv1 = headIv1;
    this.headIv2 = headIv2;
    this.headIv3 = headIv3;
    this.headIv4 = headIv4;
    this.headIv5 = headIv5;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.inputCodeTv = inputCodeTv;
    this.inviteCodeTv = inviteCodeTv;
    this.inviteTipsTv = inviteTipsTv;
    this.inviteTv = inviteTv;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.myRewardNumLayout = myRewardNumLayout;
    this.myRewardNumTv = myRewardNumTv;
    this.myVipNumTv = myVipNumTv;
    this.recyclerView = recyclerView;
    this.rewardDetailsTv = rewardDetailsTv;
    this.ruleTv = ruleTv;
    this.scanLayout = scanLayout;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.topBackground = topBackground;
    this.topImage = topImage;
    this.topIv = topIv;
    this.viewFlipperBanner = viewFlipperBanner;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root gets no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only lends its layout params. The attaching
    // happens through addView below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a child is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInviteUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every search, so whenever control leaves the block early it names
    // the view that failed. A successful bind returns from inside the block, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.backIv;
      // findChildViewById is generic, so the declared local type acts as the cast. A layout
      // element of another class throws ClassCastException here instead of the missing-view
      // exception.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.barLayout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      // The search stops at the first absent view, so only that one is reported; for example, if
      // headIv2 and image3 were both missing, the message would name headIv2 alone.
      id = R.id.headIv1;
      ShapeableImageView headIv1 = ViewBindings.findChildViewById(rootView, id);
      if (headIv1 == null) {
        break missingId;
      }

      id = R.id.headIv2;
      ShapeableImageView headIv2 = ViewBindings.findChildViewById(rootView, id);
      if (headIv2 == null) {
        break missingId;
      }

      id = R.id.headIv3;
      ShapeableImageView headIv3 = ViewBindings.findChildViewById(rootView, id);
      if (headIv3 == null) {
        break missingId;
      }

      id = R.id.headIv4;
      ShapeableImageView headIv4 = ViewBindings.findChildViewById(rootView, id);
      if (headIv4 == null) {
        break missingId;
      }

      id = R.id.headIv5;
      ShapeableImageView headIv5 = ViewBindings.findChildViewById(rootView, id);
      if (headIv5 == null) {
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

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.inputCodeTv;
      TextView inputCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeTv == null) {
        break missingId;
      }

      id = R.id.inviteCodeTv;
      TextView inviteCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTv == null) {
        break missingId;
      }

      id = R.id.inviteTipsTv;
      TextView inviteTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTipsTv == null) {
        break missingId;
      }

      id = R.id.inviteTv;
      TextView inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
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

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.myRewardNumLayout;
      LinearLayout myRewardNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (myRewardNumLayout == null) {
        break missingId;
      }

      id = R.id.myRewardNumTv;
      TextView myRewardNumTv = ViewBindings.findChildViewById(rootView, id);
      if (myRewardNumTv == null) {
        break missingId;
      }

      id = R.id.myVipNumTv;
      TextView myVipNumTv = ViewBindings.findChildViewById(rootView, id);
      if (myVipNumTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the RecyclerView itself is bound; nothing here gives it an adapter or layout manager.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rewardDetailsTv;
      TextView rewardDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailsTv == null) {
        break missingId;
      }

      id = R.id.ruleTv;
      TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.viewFlipperBanner;
      Banner viewFlipperBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperBanner == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      // Last of the 38 checks; reaching the constructor call below means every required child was
      // found.
      LinearLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      // The root is cast only after all 38 lookups succeed, so a missing child is reported before
      // a root that is not a ConstraintLayout causes a ClassCastException.
      return new ActivityInviteUserBinding((ConstraintLayout) rootView, backIv, barLayout,
          bottomLayout, centerLayout, copyTv, endTimeTv, headIv1, headIv2, headIv3, headIv4,
          headIv5, image1, image2, image3, inputCodeTv, inviteCodeTv, inviteTipsTv, inviteTv,
          layout1, layout2, layout3, layout4, myRewardNumLayout, myRewardNumTv, myVipNumTv,
          recyclerView, rewardDetailsTv, ruleTv, scanLayout, scrollView, text1, text2, text3,
          topBackground, topImage, topIv, viewFlipperBanner, wxLayout);
    }
    // getResourceName turns the stored integer id into its package:type/entry name for a readable
    // message. Because bind throws instead of returning null, callers never get a partly bound
    // instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
