/*
 * Holds typed references to the views of the activity_my_profit layout, among them a RecyclerView
 * and a Banner from com.youth.banner. Both inflate overloads create the tree and pass its root to
 * bind. bind resolves fourteen child ids one by one and builds the binding only when all of them
 * exist. The private constructor just stores the references, so the binding keeps no state beyond
 * the views, and every field belongs to the tree that getRoot returns.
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

public final class ActivityMyProfitBinding implements ViewBinding {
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
  public final LinearLayout layoutPayWay;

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
   * Found by id like the others, so a layout lacking viewFlipperBanner makes bind throw even when
   * the other thirteen views exist.
   */
  @NonNull
  public final Banner viewFlipperBanner;

  /**
   * Private so only bind can build an instance, which guarantees every argument was found; it
   * copies the fourteen child references plus the root.
   */
  private ActivityMyProfitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout coinsCountLayout, @NonNull TextView confirmTv,
      @NonNull ConstraintLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layoutPayWay, @NonNull TextView phoneTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView textCoinCount,
      @NonNull TextView textMoneyCount, @NonNull TextView textRule, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout, @NonNull Banner viewFlipperBanner) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.coinsCountLayout = coinsCountLayout;
    this.confirmTv = confirmTv;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutPayWay = layoutPayWay;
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
  public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true LayoutInflater
    // would return parent and bind would then search parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_my_profit, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout holding all fourteen ids; a different root type
   * fails at the cast in the constructor call, after the lookups.
   */
  @NonNull
  public static ActivityMyProfitBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out to the error below.
    int id;
    // Lookups run in the order below, so if both layout2 and title are absent, the error names
    // layout2 because the block is left before title is tried.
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

      id = R.id.layoutPayWay;
      LinearLayout layoutPayWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWay == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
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

      // The id title is resolved through R.id like the rest; findChildViewById looks only at
      // descendants of rootView, never at rootView itself.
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

      // Reached only after all fourteen lookups returned non-null views.
      return new ActivityMyProfitBinding((ConstraintLayout) rootView, backIv, coinsCountLayout,
          confirmTv, layout1, layout2, layoutPayWay, phoneTv, recyclerView, textCoinCount,
          textMoneyCount, textRule, title, topLayout, viewFlipperBanner);
    }
    // The local String reuses the label's name; labels and variables live in separate namespaces
    // in Java, so both compile.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying the resource name in package:id/name
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
