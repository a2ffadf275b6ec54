/*
 * Binds the coin-exchange layout, whose fourteen child views include a RecyclerView, a Banner from
 * the youth banner library, several text views and nested ConstraintLayout and LinearLayout
 * containers. Inflation flows from either inflate overload into bind, which resolves the ids one
 * at a time in declaration order. The first failed lookup stops the chain and becomes a
 * NullPointerException naming that id; only when all fourteen are found does the private
 * constructor run. Every field is final and non-null afterwards, and getRoot returns the
 * ConstraintLayout the whole tree hangs from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.youth.banner.Banner;

public final class ActivityCoinExchangeBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout coinsCountLayout;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCoinCount;

  @NonNull
  public final TextView textMoneyCount;

  @NonNull
  public final TextView textRule;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Typed as Banner, so the view under viewFlipperBanner must be that class or a subclass, or bind
   * fails with ClassCastException when assigning it.
   */
  @NonNull
  public final Banner viewFlipperBanner;

  /**
   * Takes the root plus fourteen children, fifteen arguments in field order, and only bind calls
   * it, after every lookup has returned non-null.
   */
  private ActivityCoinExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout coinsCountLayout, @NonNull TextView confirmTv,
      @NonNull ConstraintLayout layout1, @NonNull LinearLayout layout2,
      @NonNull ConstraintLayout noticeLayout, @NonNull TextView phoneTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView textCoinCount,
      @NonNull TextView textMoneyCount, @NonNull TextView textRule, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout, @NonNull Banner viewFlipperBanner) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.coinsCountLayout = coinsCountLayout;
    this.confirmTv = confirmTv;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.noticeLayout = noticeLayout;
    this.phoneTv = phoneTv;
    this.recyclerView = recyclerView;
    this.textCoinCount = textCoinCount;
    this.textMoneyCount = textMoneyCount;
    this.textRule = textRule;
    this.title = title;
    this.topLayout = topLayout;
    this.viewFlipperBanner = viewFlipperBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's root, which bind then searches; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_coin_exchange, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinExchangeBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // Lookups run from backIv through viewFlipperBanner; for example, if the first eight succeed
    // and textCoinCount is null, the break leaves id at R.id.textCoinCount and the remaining five
    // lookups never run.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.coinsCountLayout;
      LinearLayout coinsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsCountLayout == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The returned view is cast to RecyclerView on assignment, so a view of another class here
      // throws ClassCastException before the null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textCoinCount;
      TextView textCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (textCoinCount == null) {
        break missingId;
      }

      id = R.id.textMoneyCount;
      TextView textMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyCount == null) {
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

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewFlipperBanner;
      Banner viewFlipperBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperBanner == null) {
        break missingId;
      }

      // The root cast happens only now, after all fourteen children were found, so a
      // non-ConstraintLayout root throws ClassCastException at this point.
      return new ActivityCoinExchangeBinding((ConstraintLayout) rootView, backIv, coinsCountLayout,
          confirmTv, layout1, layout2, noticeLayout, phoneTv, recyclerView, textCoinCount,
          textMoneyCount, textRule, title, topLayout, viewFlipperBanner);
    }
    // Reached only through a break, with id holding the one lookup that returned null;
    // getResourceName gives its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
