/*
 * Exposes typed references to the views of the activity_offline_video layout, which include two
 * RecyclerViews, a NestedScrollView and an AppCompatImageView. Either inflate overload creates the
 * tree and calls bind on its root. bind resolves the eleven required ids in order and constructs
 * the binding only if every one is found. Instances hold no other state and stay tied to the tree
 * that getRoot returns.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ActivityOfflineVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final AppCompatImageView loadingIv;

  @NonNull
  public final ImageView manageIv;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A separate RecyclerView under its own id; bind checks it independently of recyclerView, so
   * both must exist in the layout.
   */
  @NonNull
  public final RecyclerView recyclerViewCache;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text1;

  /**
   * Private; bind is its only caller and passes each looked-up view in field order along with the
   * cast root.
   */
  private ActivityOfflineVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allSelectTv, @NonNull ImageView backIv,
      @NonNull ConstraintLayout barLayout, @NonNull TextView deleteTv,
      @NonNull AppCompatImageView loadingIv, @NonNull ImageView manageIv,
      @NonNull LinearLayout manageLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCache, @NonNull NestedScrollView scrollView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.deleteTv = deleteTv;
    this.loadingIv = loadingIv;
    this.manageIv = manageIv;
    this.manageLayout = manageLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewCache = recyclerViewCache;
    this.scrollView = scrollView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Set attachToParent only with a non-null parent, because the root is then added through
   * parent.addView.
   */
  @NonNull
  public static ActivityOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root; parent, if non-null, only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_offline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so lookups stay within this
    // layout's tree.
    return bind(root);
  }

  /**
   * Precondition: a ConstraintLayout root holding all eleven ids; it can also be called on a tree
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityOfflineVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out to the error below.
    int id;
    // id is reassigned before each lookup; if loadingIv is missing, the four earlier lookups
    // succeed, id is R.id.loadingIv at the break, and the six later ids are never tried.
    missingId: {
      id = R.id.allSelectTv;
      TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.barLayout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      AppCompatImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.manageIv;
      ImageView manageIv = ViewBindings.findChildViewById(rootView, id);
      if (manageIv == null) {
        break missingId;
      }

      id = R.id.manageLayout;
      LinearLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCache;
      RecyclerView recyclerViewCache = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCache == null) {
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

      // The root is cast only here, after all lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ActivityOfflineVideoBinding((ConstraintLayout) rootView, allSelectTv, backIv,
          barLayout, deleteTv, loadingIv, manageIv, manageLayout, recyclerView, recyclerViewCache,
          scrollView, text1);
    }
    // getResourceName maps the failing id back to its name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
