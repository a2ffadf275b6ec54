/*
 * Wraps the view tree of the fragment_coins layout by resolving thirty-seven child views once and
 * holding them in public final fields, so callers read views directly instead of searching again.
 * Both inflate overloads inflate the layout, attach it to a parent only when asked, and then hand
 * the root to bind. bind can also take a root that was inflated elsewhere. It looks up every
 * required ID in a fixed order and builds the object only when all of them resolve. Otherwise it
 * throws, naming the first ID it could not find, so no partly filled binding is ever handed out.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.youth.banner.Banner;

/**
 * Instances never change after construction: every view reference is final and set once in the
 * private constructor. Inflating again creates a new binding over a new tree and leaves earlier
 * ones pointing at their own views.
 */
public final class FragmentCoinsBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's outer class, and reached through getRoot to satisfy the
   * ViewBinding interface. Its type is fixed by the cast in bind, not by any check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout boxFloatLayout;

  @NonNull
  public final ImageView boxImageView;

  @NonNull
  public final TextView boxTextViw;

  @NonNull
  public final LinearLayout coinsCountLayout;

  @NonNull
  public final LinearLayout coinsDayLayout;

  @NonNull
  public final TextView inviteDescTv;

  @NonNull
  public final RecyclerView inviteTaskRv;

  @NonNull
  public final TextView inviteTitleTv;

  @NonNull
  public final ConstraintLayout inviteUserFloatCard;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final ConstraintLayout layout02;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final ConstraintLayout layoutNewUserWelfare;

  @NonNull
  public final FrameLayout layoutSignIn;

  @NonNull
  public final FrameLayout layoutWatchDramas;

  @NonNull
  public final ImageView newUserTaskImg;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView taskLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textActivityRule;

  @NonNull
  public final TextView textCoinCount;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textMoneyCount;

  @NonNull
  public final TextView textNewUserTaskInfo;

  @NonNull
  public final TextView textNewUserTaskMoneyCount;

  @NonNull
  public final TextView textNewUserTaskTitle;

  @NonNull
  public final TextView textNewUserTaskToGet;

  @NonNull
  public final TextView textRule;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toInviteTv;

  @NonNull
  public final TextView topAllCoinTv;

  @NonNull
  public final TextView topCashProfitTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView topToExchangeTv;

  /**
   * Typed as the Banner class from the com.youth.banner library, so the view with this ID in the
   * layout has to be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final Banner viewFlipperBanner;

  private FragmentCoinsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ConstraintLayout boxFloatLayout, @NonNull ImageView boxImageView,
      @NonNull TextView boxTextViw, @NonNull LinearLayout coinsCountLayout,
      @NonNull LinearLayout coinsDayLayout, @NonNull TextView inviteDescTv,
      @NonNull RecyclerView inviteTaskRv, @NonNull TextView inviteTitleTv,
      @NonNull ConstraintLayout inviteUserFloatCard, @NonNull LinearLayout layout01,
      @NonNull ConstraintLayout layout02, @NonNull LinearLayout layout03,
      @NonNull ConstraintLayout layoutNewUserWelfare, @NonNull FrameLayout layoutSignIn,
      @NonNull FrameLayout layoutWatchDramas, @NonNull ImageView newUserTaskImg,
      @NonNull LinearLayout ruleLayout, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView taskLayout, @NonNull TextView text1, @NonNull TextView textActivityRule,
      @NonNull TextView textCoinCount, @NonNull TextView textLogin, @NonNull TextView textMoneyCount,
      @NonNull TextView textNewUserTaskInfo, @NonNull TextView textNewUserTaskMoneyCount,
      @NonNull TextView textNewUserTaskTitle, @NonNull TextView textNewUserTaskToGet,
      @NonNull TextView textRule, @NonNull TextView title, @NonNull TextView toInviteTv,
      @NonNull TextView topAllCoinTv, @NonNull TextView topCashProfitTv,
      @NonNull ConstraintLayout topLayout, @NonNull TextView topToExchangeTv,
      @NonNull Banner viewFlipperBanner) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.boxFloatLayout = boxFloatLayout;
    this.boxImageView = boxImageView;
    this.boxTextViw = boxTextViw;
    this.coinsCountLayout = coinsCountLayout;
    this.coinsDayLayout = coinsDayLayout;
    this.inviteDescTv = inviteDescTv;
    this.inviteTaskRv = inviteTaskRv;
    this.inviteTitleTv = inviteTitleTv;
    this.inviteUserFloatCard = inviteUserFloatCard;
    this.layout01 = layout01;
    this.layout02 = layout02;
    this.layout03 = layout03;
    this.layoutNewUserWelfare = layoutNewUserWelfare;
    this.layoutSignIn = layoutSignIn;
    this.layoutWatchDramas = layoutWatchDramas;
    this.newUserTaskImg = newUserTaskImg;
    this.ruleLayout = ruleLayout;
    this.scrollView = scrollView;
    this.taskLayout = taskLayout;
    this.text1 = text1;
    this.textActivityRule = textActivityRule;
    this.textCoinCount = textCoinCount;
    this.textLogin = textLogin;
    this.textMoneyCount = textMoneyCount;
    this.textNewUserTaskInfo = textNewUserTaskInfo;
    this.textNewUserTaskMoneyCount = textNewUserTaskMoneyCount;
    this.textNewUserTaskTitle = textNewUserTaskTitle;
    this.textNewUserTaskToGet = textNewUserTaskToGet;
    this.textRule = textRule;
    this.title = title;
    this.toInviteTv = toInviteTv;
    this.topAllCoinTv = topAllCoinTv;
    this.topCashProfitTv = topCashProfitTv;
    this.topLayout = topLayout;
    this.topToExchangeTv = topToExchangeTv;
    this.viewFlipperBanner = viewFlipperBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no parent type to build LayoutParams for the root, and
   * the root's layout_width and layout_height attributes are not applied until the view is added
   * to a container later.
   */
  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that match the parent's
    // type from the root's layout_* attributes. Attaching is kept off here, because an attaching
    // inflate returns the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_coins, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, or addView is called on
    // null and throws NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinsBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up at that moment, so after a break it is exactly the ID of
    // the first view that was not found; each assignment must stay before its lookup for the
    // message to be right.
    int id;
    // A labeled block used as an early exit: any failed lookup breaks to the error path after the
    // block, while a full success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById searches the root's descendants and not the root itself. Its generic
      // result is cast to the declared type on assignment, so a view that has this ID but a
      // different class throws ClassCastException here instead of producing null.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.boxFloatLayout;
      ConstraintLayout boxFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxFloatLayout == null) {
        break missingId;
      }

      id = R.id.boxImageView;
      ImageView boxImageView = ViewBindings.findChildViewById(rootView, id);
      if (boxImageView == null) {
        break missingId;
      }

      id = R.id.boxTextViw;
      TextView boxTextViw = ViewBindings.findChildViewById(rootView, id);
      if (boxTextViw == null) {
        break missingId;
      }

      id = R.id.coinsCountLayout;
      LinearLayout coinsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsCountLayout == null) {
        break missingId;
      }

      id = R.id.coinsDayLayout;
      LinearLayout coinsDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsDayLayout == null) {
        break missingId;
      }

      id = R.id.inviteDescTv;
      TextView inviteDescTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescTv == null) {
        break missingId;
      }

      id = R.id.inviteTaskRv;
      RecyclerView inviteTaskRv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTaskRv == null) {
        break missingId;
      }

      id = R.id.inviteTitleTv;
      TextView inviteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitleTv == null) {
        break missingId;
      }

      id = R.id.inviteUserFloatCard;
      ConstraintLayout inviteUserFloatCard = ViewBindings.findChildViewById(rootView, id);
      if (inviteUserFloatCard == null) {
        break missingId;
      }

      id = R.id.layout01;
      LinearLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.layout02;
      ConstraintLayout layout02 = ViewBindings.findChildViewById(rootView, id);
      if (layout02 == null) {
        break missingId;
      }

      id = R.id.layout03;
      LinearLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
        break missingId;
      }

      id = R.id.layoutNewUserWelfare;
      ConstraintLayout layoutNewUserWelfare = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUserWelfare == null) {
        break missingId;
      }

      id = R.id.layoutSignIn;
      FrameLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.layoutWatchDramas;
      FrameLayout layoutWatchDramas = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatchDramas == null) {
        break missingId;
      }

      id = R.id.newUserTaskImg;
      ImageView newUserTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (newUserTaskImg == null) {
        break missingId;
      }

      id = R.id.ruleLayout;
      LinearLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      // Lookups follow field order, and the walk stops at the first miss. For example, if
      // scrollView and title were both absent, only the scrollView ID would appear in the
      // exception, and title would only be reported after scrollView was restored.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.taskLayout;
      RecyclerView taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textActivityRule;
      TextView textActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (textActivityRule == null) {
        break missingId;
      }

      id = R.id.textCoinCount;
      TextView textCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (textCoinCount == null) {
        break missingId;
      }

      id = R.id.textLogin;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.textMoneyCount;
      TextView textMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyCount == null) {
        break missingId;
      }

      id = R.id.textNewUserTaskInfo;
      TextView textNewUserTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (textNewUserTaskInfo == null) {
        break missingId;
      }

      id = R.id.textNewUserTaskMoneyCount;
      TextView textNewUserTaskMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (textNewUserTaskMoneyCount == null) {
        break missingId;
      }

      id = R.id.textNewUserTaskTitle;
      TextView textNewUserTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNewUserTaskTitle == null) {
        break missingId;
      }

      id = R.id.textNewUserTaskToGet;
      TextView textNewUserTaskToGet = ViewBindings.findChildViewById(rootView, id);
      if (textNewUserTaskToGet == null) {
        break missingId;
      }

      id = R.id.textRule;
      TextView textRule = ViewBindings.findChildViewById(rootView, id);
      if (textRule == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toInviteTv;
      TextView toInviteTv = ViewBindings.findChildViewById(rootView, id);
      if (toInviteTv == null) {
        break missingId;
      }

      id = R.id.topAllCoinTv;
      TextView topAllCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (topAllCoinTv == null) {
        break missingId;
      }

      id = R.id.topCashProfitTv;
      TextView topCashProfitTv = ViewBindings.findChildViewById(rootView, id);
      if (topCashProfitTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topToExchangeTv;
      TextView topToExchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (topToExchangeTv == null) {
        break missingId;
      }

      id = R.id.viewFlipperBanner;
      // The last required lookup. Getting past it means all thirty-seven children resolved, so the
      // constructor below never receives null.
      Banner viewFlipperBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperBanner == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, even when every child view was found.
      return new FragmentCoinsBinding((ConstraintLayout) rootView, bottomView, boxFloatLayout,
          boxImageView, boxTextViw, coinsCountLayout, coinsDayLayout, inviteDescTv, inviteTaskRv,
          inviteTitleTv, inviteUserFloatCard, layout01, layout02, layout03, layoutNewUserWelfare,
          layoutSignIn, layoutWatchDramas, newUserTaskImg, ruleLayout, scrollView, taskLayout,
          text1, textActivityRule, textCoinCount, textLogin, textMoneyCount, textNewUserTaskInfo,
          textNewUserTaskMoneyCount, textNewUserTaskTitle, textNewUserTaskToGet, textRule, title,
          toInviteTv, topAllCoinTv, topCashProfitTv, topLayout, topToExchangeTv, viewFlipperBanner);
    }
    // Reached only through a break. getResourceName yields "package:type/entry", e.g.
    // "com.telmelio.duanjuapp:id/bottomView" when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a checked exception, so
    // callers need no try block, but a layout lacking any one of these IDs fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
