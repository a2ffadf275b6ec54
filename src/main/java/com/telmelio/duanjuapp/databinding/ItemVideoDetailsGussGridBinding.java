/*
 * Binds an inflated item_video_details_guss_grid layout to five typed fields: one image and four
 * text views. inflate builds the view and calls bind, which looks up categoryTv, heatNumTv,
 * hotRankTv, imageView and nameTv in that order and stops at the first miss. Only a fully resolved
 * set reaches the private constructor, so every field of an instance is non-null.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

/**
 * Binding for R.layout.item_video_details_guss_grid.
 */
public final class ItemVideoDetailsGussGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView heatNumTv;

  @NonNull
  public final TextView hotRankTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTv;

  private ItemVideoDetailsGussGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTv, @NonNull TextView heatNumTv, @NonNull TextView hotRankTv,
      @NonNull ImageView imageView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.heatNumTv = heatNumTv;
    this.hotRankTv = hotRankTv;
    this.imageView = imageView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailsGussGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailsGussGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; the parent is used for layout parameters, and
    // addView below attaches it only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_video_details_guss_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailsGussGridBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and breaks, id is
    // exactly the missing view's id.
    missingId: {
      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.heatNumTv;
      TextView heatNumTv = ViewBindings.findChildViewById(rootView, id);
      if (heatNumTv == null) {
        break missingId;
      }

      id = R.id.hotRankTv;
      TextView hotRankTv = ViewBindings.findChildViewById(rootView, id);
      if (hotRankTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Cast happens only once every child is found; a root of another class throws
      // ClassCastException here.
      return new ItemVideoDetailsGussGridBinding((ConstraintLayout) rootView, categoryTv, heatNumTv,
          hotRankTv, imageView, nameTv);
    }
    // E.g. a layout lacking hotRankTv leaves id at R.id.hotRankTv, and the exception text ends
    // with its package:id/hotRankTv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
