/*
 * Gives typed access to the views of the activity_invite_user_cash layout, so callers need no
 * findViewById calls of their own. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required view by ID in a fixed order, then either
 * builds the binding or throws an exception that names the first ID it could not find. Every
 * reference is final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was made from. getRoot returns the top ConstraintLayout of that tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ActivityInviteUserCashBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind passes this same object again for layout_2, so the two fields
   * always hold one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backIv is the first lookup in bind. If several views are absent, a missing backIv is the one
   * reported.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView inputCodeTv;

  @NonNull
  public final TextView inviteCodeTv;

  @NonNull
  public final TextView inviteNumTipTv;

  @NonNull
  public final ImageView inviteTipsIv;

  @NonNull
  public final TextView inviteTv;

  /**
   * Not found by a child lookup. bind fills it with the cast root view, so layout_2 and getRoot()
   * return the same ConstraintLayout. A change made through layout_2, such as padding or
   * visibility, applies to the whole screen's root.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  /**
   * moneyTv1 to moneyTv5, yuanTv1 to yuanTv5 and rewardLayout1 to rewardLayout5 are three numbered
   * sets of five. Each view has its own ID, field, constructor parameter and bind step, so adding
   * a sixth entry needs all four.
   */
  @NonNull
  public final TextView moneyTv1;

  @NonNull
  public final TextView moneyTv2;

  @NonNull
  public final TextView moneyTv3;

  @NonNull
  public final TextView moneyTv4;

  @NonNull
  public final TextView moneyTv5;

  @NonNull
  public final TextView myInviteNumTv;

  @NonNull
  public final TextView myRewardNumTv;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final LinearLayout rewardLayout1;

  @NonNull
  public final LinearLayout rewardLayout2;

  @NonNull
  public final LinearLayout rewardLayout3;

  @NonNull
  public final LinearLayout rewardLayout4;

  @NonNull
  public final LinearLayout rewardLayout5;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Looked up as a TextView under R.id.text1. No fields exist for text4 to text6, so code that
   * walks these by number has to jump from text3 to text7.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast. bind
   * accepts any view class that carries this ID.
   */
  @NonNull
  public final View topBackground;

  /**
   * Declared and looked up as a LinearLayout, unlike the other fields ending in Tv, which are
   * TextViews. Casting it to TextView would throw at runtime.
   */
  @NonNull
  public final LinearLayout wxInviteTv;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final TextView yuanTv1;

  @NonNull
  public final TextView yuanTv2;

  @NonNull
  public final TextView yuanTv3;

  @NonNull
  public final TextView yuanTv4;

  @NonNull
  public final TextView yuanTv5;

  /**
   * Only stores its arguments and checks nothing; bind is where the non-null rule is enforced. The
   * parameter order must match the argument order in bind exactly. Many neighbouring parameters
   * share a type, so swapping two of them would still compile and would quietly bind the wrong
   * views.
   */
  private ActivityInviteUserCashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout barLayout, @NonNull LinearLayout bottomLayout,
      @NonNull TextView copyTv, @NonNull TextView endTimeTv, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull TextView inputCodeTv, @NonNull TextView inviteCodeTv,
      @NonNull TextView inviteNumTipTv, @NonNull ImageView inviteTipsIv, @NonNull TextView inviteTv,
      @NonNull ConstraintLayout layout_2, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull ConstraintLayout layout6, @NonNull TextView moneyTv1, @NonNull TextView moneyTv2,
      @NonNull TextView moneyTv3, @NonNull TextView moneyTv4, @NonNull TextView moneyTv5,
      @NonNull TextView myInviteNumTv, @NonNull TextView myRewardNumTv,
      @NonNull ConstraintLayout noticeLayout, @NonNull LinearLayout rewardLayout1,
      @NonNull LinearLayout rewardLayout2, @NonNull LinearLayout rewardLayout3,
      @NonNull LinearLayout rewardLayout4, @NonNull LinearLayout rewardLayout5,
      @NonNull TextView ruleTv, @NonNull LinearLayout scanLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text7, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView titleTv, @NonNull View topBackground,
      @NonNull LinearLayout wxInviteTv, @NonNull LinearLayout wxLayout, @NonNull TextView yuanTv1,
      @NonNull TextView yuanTv2, @NonNull TextView yuanTv3, @NonNull TextView yuanTv4,
      @NonNull TextView yuanTv5) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.bottomLayout = bottomLayout;
    this.copyTv = copyTv;
    this.endTimeTv = endTimeTv;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.inputCodeTv = inputCodeTv;
    this.inviteCodeTv = inviteCodeTv;
    this.inviteNumTipTv = inviteNumTipTv;
    this.inviteTipsIv = inviteTipsIv;
    this.inviteTv = inviteTv;
    this.layout_2 = layout_2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.moneyTv1 = moneyTv1;
    this.moneyTv2 = moneyTv2;
    this.moneyTv3 = moneyTv3;
    this.moneyTv4 = moneyTv4;
    this.moneyTv5 = moneyTv5;
    this.myInviteNumTv = myInviteNumTv;
    this.myRewardNumTv = myRewardNumTv;
    this.noticeLayout = noticeLayout;
    this.rewardLayout1 = rewardLayout1;
    this.rewardLayout2 = rewardLayout2;
    this.rewardLayout3 = rewardLayout3;
    this.rewardLayout4 = rewardLayout4;
    this.rewardLayout5 = rewardLayout5;
    this.ruleTv = ruleTv;
    this.scanLayout = scanLayout;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text7 = text7;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.titleTv = titleTv;
    this.topBackground = topBackground;
    this.wxInviteTv = wxInviteTv;
    this.wxLayout = wxLayout;
    this.yuanTv1 = yuanTv1;
    this.yuanTv2 = yuanTv2;
    this.yuanTv3 = yuanTv3;
    this.yuanTv4 = yuanTv4;
    this.yuanTv5 = yuanTv5;
  }

  /**
   * Satisfies ViewBinding by returning the stored root rather than the ViewBinding default type of
   * View. That lets callers use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. LayoutInflater then has no container from which to
   * build layout params, so the root's layout_ attributes from the XML are not turned into params
   * at this point.
   */
  @NonNull
  public static ActivityInviteUserCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteUserCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asked to attach. The parent is still
    // used to build matching layout params, and attaching is done by hand below. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // from the wrong view.
    View root = inflater.inflate(R.layout.activity_invite_user_cash, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteUserCashBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and can be
    // named in the exception.
    int id;
    // A labelled block used as a forward jump. Any failed lookup breaks to the single throw after
    // the block, and success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Example: if backIv is present but barLayout is absent, id still holds R.id.barLayout when
      // the break fires, so the message names barLayout. Later IDs are never searched.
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

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.inviteNumTipTv;
      TextView inviteNumTipTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteNumTipTv == null) {
        break missingId;
      }

      id = R.id.inviteTipsIv;
      ImageView inviteTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTipsIv == null) {
        break missingId;
      }

      id = R.id.inviteTv;
      TextView inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
        break missingId;
      }

      // The root is cast instead of searched for, and this value later fills the layout_2 slot.
      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after the twelve lookups above have all succeeded, so a missing earlier view is reported
      // before any class problem with the root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.moneyTv1;
      TextView moneyTv1 = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv1 == null) {
        break missingId;
      }

      id = R.id.moneyTv2;
      TextView moneyTv2 = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv2 == null) {
        break missingId;
      }

      id = R.id.moneyTv3;
      TextView moneyTv3 = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv3 == null) {
        break missingId;
      }

      id = R.id.moneyTv4;
      TextView moneyTv4 = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv4 == null) {
        break missingId;
      }

      id = R.id.moneyTv5;
      TextView moneyTv5 = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv5 == null) {
        break missingId;
      }

      id = R.id.myInviteNumTv;
      TextView myInviteNumTv = ViewBindings.findChildViewById(rootView, id);
      if (myInviteNumTv == null) {
        break missingId;
      }

      id = R.id.myRewardNumTv;
      TextView myRewardNumTv = ViewBindings.findChildViewById(rootView, id);
      if (myRewardNumTv == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.rewardLayout1;
      LinearLayout rewardLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout1 == null) {
        break missingId;
      }

      id = R.id.rewardLayout2;
      LinearLayout rewardLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout2 == null) {
        break missingId;
      }

      id = R.id.rewardLayout3;
      LinearLayout rewardLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout3 == null) {
        break missingId;
      }

      id = R.id.rewardLayout4;
      LinearLayout rewardLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout4 == null) {
        break missingId;
      }

      id = R.id.rewardLayout5;
      LinearLayout rewardLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout5 == null) {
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

      // The search covers every descendant under rootView. Views nested inside this scroll view
      // are therefore found the same way as views outside it, and their order here does not depend
      // on nesting.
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

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.wxInviteTv;
      LinearLayout wxInviteTv = ViewBindings.findChildViewById(rootView, id);
      if (wxInviteTv == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      LinearLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.yuanTv1;
      TextView yuanTv1 = ViewBindings.findChildViewById(rootView, id);
      if (yuanTv1 == null) {
        break missingId;
      }

      id = R.id.yuanTv2;
      TextView yuanTv2 = ViewBindings.findChildViewById(rootView, id);
      if (yuanTv2 == null) {
        break missingId;
      }

      id = R.id.yuanTv3;
      TextView yuanTv3 = ViewBindings.findChildViewById(rootView, id);
      if (yuanTv3 == null) {
        break missingId;
      }

      id = R.id.yuanTv4;
      TextView yuanTv4 = ViewBindings.findChildViewById(rootView, id);
      if (yuanTv4 == null) {
        break missingId;
      }

      id = R.id.yuanTv5;
      TextView yuanTv5 = ViewBindings.findChildViewById(rootView, id);
      if (yuanTv5 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the rootView
      // parameter, and root fills the layout_2 slot, so both fields refer to the same object. This
      // argument list must stay in step with the constructor's parameter order.
      return new ActivityInviteUserCashBinding((ConstraintLayout) rootView, backIv, barLayout,
          bottomLayout, copyTv, endTimeTv, imageView1, imageView2, inputCodeTv, inviteCodeTv,
          inviteNumTipTv, inviteTipsIv, inviteTv, root, layout1, layout2, layout3, layout4, layout5,
          layout6, moneyTv1, moneyTv2, moneyTv3, moneyTv4, moneyTv5, myInviteNumTv,
          myRewardNumTv, noticeLayout, rewardLayout1, rewardLayout2, rewardLayout3, rewardLayout4,
          rewardLayout5, ruleTv, scanLayout, scrollView, text1, text2, text3, text7, textView1,
          textView2, textView3, textView4, textView5, titleTv, topBackground, wxInviteTv, wxLayout,
          yuanTv1, yuanTv2, yuanTv3, yuanTv4, yuanTv5);
    }
    // Reached only when a lookup broke out of the labelled block. By then id holds the first ID
    // that was not found, because each step assigns id before searching. getResourceName gives the
    // full "package:type/entry" form, for example "com.telmelio.duanjuapp:id/backIv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding. A binding is either complete or never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
