/*
 * Binds the fragment_collect layout, whose root is a LinearLayout, to nineteen public final view
 * fields that are resolved once when the binding is created. The inflate overloads inflate the
 * layout, attach it manually when asked and then call bind. bind checks each required ID in field
 * order and throws with the resource name of the first one missing. The field main is the root
 * itself rather than a child, so bind gets it by a cast instead of a lookup.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds views only; once created its fields never change, and a fresh inflate yields a separate
 * binding over a separate tree.
 */
public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final FrameLayout collectAdContainer;

  @NonNull
  public final FrameLayout historyAdContainer;

  @NonNull
  public final ConstraintLayout historyAdContainerLayout;

  @NonNull
  public final AppCompatImageView loadingIv;

  /**
   * Refers to the same object as rootView and getRoot(), giving callers a second, public handle on
   * the root LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView manageTv;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final ConstraintLayout onlyMyCollectLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout from the scwang refresh library, so the view under this ID has to
   * be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final ImageView tab1Iv;

  @NonNull
  public final TextView tab1Tv;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final ImageView tab2Iv;

  @NonNull
  public final TextView tab2Tv;

  @NonNull
  public final TextView toSquareTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private so that instances come only from bind, after every lookup has passed; nothing here
   * checks for null.
   */
  private FragmentCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIv,
      @NonNull FrameLayout collectAdContainer, @NonNull FrameLayout historyAdContainer,
      @NonNull ConstraintLayout historyAdContainerLayout, @NonNull AppCompatImageView loadingIv,
      @NonNull LinearLayout main, @NonNull TextView manageTv, @NonNull LinearLayout noResultLayout,
      @NonNull ConstraintLayout onlyMyCollectLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout tab1,
      @NonNull ImageView tab1Iv, @NonNull TextView tab1Tv, @NonNull RelativeLayout tab2,
      @NonNull ImageView tab2Iv, @NonNull TextView tab2Tv, @NonNull TextView toSquareTv,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.collectAdContainer = collectAdContainer;
    this.historyAdContainer = historyAdContainer;
    this.historyAdContainerLayout = historyAdContainerLayout;
    this.loadingIv = loadingIv;
    this.main = main;
    this.manageTv = manageTv;
    this.noResultLayout = noResultLayout;
    this.onlyMyCollectLayout = onlyMyCollectLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tab1 = tab1;
    this.tab1Iv = tab1Iv;
    this.tab1Tv = tab1Tv;
    this.tab2 = tab2;
    this.tab2Iv = tab2Iv;
    this.tab2Tv = tab2Tv;
    this.toSquareTv = toSquareTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams generation, and attaching is done separately
    // below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here, after the
    // layout has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks past the return below to the error path, and id still names the
    // view that failed.
    missingId: {
      // Each id assignment comes before its lookup, which lets the error path report the exact ID
      // that was missing.
      id = R.id.checkIv;
      // Searches only the descendants of rootView. A view that has this ID but is not an ImageView
      // throws ClassCastException on this assignment instead of giving null.
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.collectAdContainer;
      FrameLayout collectAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectAdContainer == null) {
        break missingId;
      }

      id = R.id.historyAdContainer;
      FrameLayout historyAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyAdContainer == null) {
        break missingId;
      }

      id = R.id.historyAdContainerLayout;
      ConstraintLayout historyAdContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyAdContainerLayout == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      AppCompatImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      // No lookup or null check: findChildViewById searches only descendants, and main is the root
      // itself. The cast throws ClassCastException if the root is not a LinearLayout, before any
      // later lookup runs.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.manageTv;
      TextView manageTv = ViewBindings.findChildViewById(rootView, id);
      if (manageTv == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      LinearLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.onlyMyCollectLayout;
      ConstraintLayout onlyMyCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyMyCollectLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab1;
      RelativeLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1Iv;
      ImageView tab1Iv = ViewBindings.findChildViewById(rootView, id);
      if (tab1Iv == null) {
        break missingId;
      }

      id = R.id.tab1Tv;
      TextView tab1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab1Tv == null) {
        break missingId;
      }

      id = R.id.tab2;
      RelativeLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2Iv;
      ImageView tab2Iv = ViewBindings.findChildViewById(rootView, id);
      if (tab2Iv == null) {
        break missingId;
      }

      id = R.id.tab2Tv;
      TextView tab2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab2Tv == null) {
        break missingId;
      }

      id = R.id.toSquareTv;
      TextView toSquareTv = ViewBindings.findChildViewById(rootView, id);
      if (toSquareTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Repeats the LinearLayout cast already done for main, so the rootView and main fields end
      // up pointing at the same view.
      return new FragmentCollectBinding((LinearLayout) rootView, checkIv, collectAdContainer,
          historyAdContainer, historyAdContainerLayout, loadingIv, main, manageTv, noResultLayout,
          onlyMyCollectLayout, recyclerView, refreshLayout, tab1, tab1Iv, tab1Tv, tab2, tab2Iv,
          tab2Tv, toSquareTv, topLayout);
    }
    // Example message: "Missing required view with ID: com.telmelio.duanjuapp:id/checkIv".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing ID stops binding with NullPointerException, and no partly built binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
