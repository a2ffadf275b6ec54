/*
 * Holds the item_coin_task_view layout's seven views under a ConstraintLayout root: endTimeTv,
 * textCoins, textInfo, textToGet and textType as TextViews, and imageInfo and imageType as
 * ImageViews. inflate builds the tree and passes it to bind. bind checks all seven ids in a fixed
 * order and builds the binding only after every one is found, so no public field is ever null.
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
 * Binding for R.layout.item_coin_task_view.
 */
public final class ItemCoinTaskViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final TextView textCoins;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textToGet;

  @NonNull
  public final TextView textType;

  /**
   * Private, so only bind, after its checks, can create an instance.
   */
  private ItemCoinTaskViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTimeTv,
      @NonNull ImageView imageInfo, @NonNull ImageView imageType, @NonNull TextView textCoins,
      @NonNull TextView textInfo, @NonNull TextView textToGet, @NonNull TextView textType) {
    this.rootView = rootView;
    this.endTimeTv = endTimeTv;
    this.imageInfo = imageInfo;
    this.imageType = imageType;
    this.textCoins = textCoins;
    this.textInfo = textInfo;
    this.textToGet = textToGet;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root, which bind needs, while the parent still
    // supplies layout params. Attaching through the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coin_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinTaskViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null. If the first three views are found but
    // textCoins is missing, id is R.id.textCoins at the break and the last three lookups never
    // run.
    missingId: {
      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.imageType;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.textCoins;
      TextView textCoins = ViewBindings.findChildViewById(rootView, id);
      if (textCoins == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textToGet;
      TextView textToGet = ViewBindings.findChildViewById(rootView, id);
      if (textToGet == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The five TextView arguments share a type, as do the two ImageView arguments, so their
      // order must match the constructor exactly or views end up in the wrong fields.
      return new ItemCoinTaskViewBinding((ConstraintLayout) rootView, endTimeTv, imageInfo,
          imageType, textCoins, textInfo, textToGet, textType);
    }
    // The numeric id becomes a resource name so the NullPointerException message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
