/*
 * Wraps one inflated item_square_video layout and hands out typed references to its six views,
 * found once so callers need no further lookups. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order and stops at the first one absent, reporting that id. The
 * fields are final and set only by the private constructor, so every instance holds all six views.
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
 * Binding for R.layout.item_square_video.
 */
public final class ItemSquareVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup, so getRoot
   * and itemLayout return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView zhuijuNumTv;

  private ItemSquareVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull ImageView imageView, @NonNull ConstraintLayout itemLayout, @NonNull TextView nameTv,
      @NonNull ImageView tagIv, @NonNull TextView zhuijuNumTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.tagIv = tagIv;
    this.zhuijuNumTv = zhuijuNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_square_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first view not found; e.g.
    // with descTv and imageView present but nameTv absent, id ends as R.id.nameTv.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.zhuijuNumTv;
      TextView zhuijuNumTv = ViewBindings.findChildViewById(rootView, id);
      if (zhuijuNumTv == null) {
        break missingId;
      }

      return new ItemSquareVideoBinding((ConstraintLayout) rootView, descTv, imageView, itemLayout,
          nameTv, tagIv, zhuijuNumTv);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
