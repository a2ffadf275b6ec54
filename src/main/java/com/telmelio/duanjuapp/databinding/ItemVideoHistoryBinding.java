/*
 * Gives typed access to the views of one inflated item_video_history layout: three images, three
 * text views and a LinearLayout. inflate builds the view and calls bind, which resolves checkIv,
 * collectIv, collectTv, descTv, imageView, nameTv and zhuijuLayout in that order. The first absent
 * id stops the lookups and is named in the thrown exception; otherwise all seven go to the private
 * constructor, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

/**
 * Binding for R.layout.item_video_history.
 */
public final class ItemVideoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout zhuijuLayout;

  private ItemVideoHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIv,
      @NonNull ImageView collectIv, @NonNull TextView collectTv, @NonNull TextView descTv,
      @NonNull ImageView imageView, @NonNull TextView nameTv, @NonNull LinearLayout zhuijuLayout) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.collectIv = collectIv;
    this.collectTv = collectTv;
    this.descTv = descTv;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.zhuijuLayout = zhuijuLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by inflate itself; the parent supplies layout parameters and addView attaches
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view; e.g. with
    // checkIv, collectIv and collectTv present but descTv absent, id is R.id.descTv.
    missingId: {
      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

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

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.zhuijuLayout;
      // zhuijuLayout is typed as LinearLayout, so a view with this id of another class throws
      // ClassCastException here instead of breaking.
      LinearLayout zhuijuLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhuijuLayout == null) {
        break missingId;
      }

      return new ItemVideoHistoryBinding((ConstraintLayout) rootView, checkIv, collectIv, collectTv,
          descTv, imageView, nameTv, zhuijuLayout);
    }
    // getResourceName gives a package:id/entry name, so the message shows the view name rather
    // than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
