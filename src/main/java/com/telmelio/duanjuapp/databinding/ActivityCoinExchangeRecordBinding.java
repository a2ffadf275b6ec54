/*
 * Wraps the views of the activity_coin_exchange_record layout so callers reach them as typed
 * fields instead of repeated lookups. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind resolves all seventeen child views by id in a fixed order and
 * only then calls the private constructor. A missing view stops the lookup at that point and
 * raises an exception naming it. Instances hold nothing but view references, so one binding
 * belongs to exactly one inflated tree.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private and bind is the only caller, so every public field of an instance
 * refers to a view that was found under the same root.
 */
public final class ActivityCoinExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final TextView barTv1;

  @NonNull
  public final TextView barTv2;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final LinearLayout coinsCountLayout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the SmartRefreshLayout library class, so if the layout declares a different widget
   * under this id, bind fails with a ClassCastException at the assignment rather than with the
   * missing-view exception.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView text;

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
   * Declared as plain View, so any widget type under this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Takes the resolved views in the same order bind finds them and only stores them; it performs
   * no checks of its own.
   */
  private ActivityCoinExchangeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull LinearLayout barLayout, @NonNull TextView barTv1,
      @NonNull TextView barTv2, @NonNull TextView bottomTv, @NonNull LinearLayout coinsCountLayout,
      @NonNull LinearLayout layout2, @NonNull LinearLayout noResultLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView text, @NonNull TextView textCoinCount, @NonNull TextView textMoneyCount,
      @NonNull TextView textRule, @NonNull TextView title, @NonNull ConstraintLayout topLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.barTv1 = barTv1;
    this.barTv2 = barTv2;
    this.bottomTv = bottomTv;
    this.coinsCountLayout = coinsCountLayout;
    this.layout2 = layout2;
    this.noResultLayout = noResultLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.text = text;
    this.textCoinCount = textCoinCount;
    this.textMoneyCount = textMoneyCount;
    this.textRule = textRule;
    this.title = title;
    this.topLayout = topLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout parameters from a container, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // keeps the inflater from attaching it, so the attach decision is made below.
    View root = inflater.inflate(R.layout.activity_coin_exchange_record, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view failure still leaves the root added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCoinExchangeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup assigns id before searching so that, when a view is absent, the code after the
    // block can name the exact view that stopped binding.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.barLayout;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.barTv1;
      TextView barTv1 = ViewBindings.findChildViewById(rootView, id);
      if (barTv1 == null) {
        break missingId;
      }

      id = R.id.barTv2;
      TextView barTv2 = ViewBindings.findChildViewById(rootView, id);
      if (barTv2 == null) {
        break missingId;
      }

      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.coinsCountLayout;
      LinearLayout coinsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsCountLayout == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      LinearLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Example: if the layout lacks refreshLayout, the nine earlier lookups succeed, id holds
      // R.id.refreshLayout when the break runs, and the seven lookups after it are never tried.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast also requires the root
      // itself to be a ConstraintLayout and throws ClassCastException otherwise, even though the
      // child lookups already passed.
      return new ActivityCoinExchangeRecordBinding((ConstraintLayout) rootView, backIv, barLayout,
          barTv1, barTv2, bottomTv, coinsCountLayout, layout2, noResultLayout, recyclerView,
          refreshLayout, text, textCoinCount, textMoneyCount, textRule, title, topLayout, view);
    }
    // getResourceName turns the numeric id into its full name, of the form
    // package:id/refreshLayout, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name; no binding is returned
    // on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
