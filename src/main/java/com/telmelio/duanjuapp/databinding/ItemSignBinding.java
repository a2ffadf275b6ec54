/*
 * Binds the six children of the item_sign layout (coinTv1, coinTv2, hasGetLayout, image, lastView
 * and mengcengIv) under a ConstraintLayout root. inflate produces the tree and calls bind. bind
 * looks the ids up in that order and either builds the holder, whose fields are all final, or
 * throws NullPointerException with the first missing id's resource name.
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
 * Binding for R.layout.item_sign.
 */
public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinTv1;

  @NonNull
  public final TextView coinTv2;

  /**
   * Declared and looked up as a TextView, so the layout must give this id a TextView or a
   * subclass; any other widget fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView hasGetLayout;

  @NonNull
  public final ImageView image;

  /**
   * A plain View, so any widget type under this id is accepted.
   */
  @NonNull
  public final View lastView;

  @NonNull
  public final ImageView mengcengIv;

  private ItemSignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinTv1,
      @NonNull TextView coinTv2, @NonNull TextView hasGetLayout, @NonNull ImageView image,
      @NonNull View lastView, @NonNull ImageView mengcengIv) {
    this.rootView = rootView;
    this.coinTv1 = coinTv1;
    this.coinTv2 = coinTv2;
    this.hasGetLayout = hasGetLayout;
    this.image = image;
    this.lastView = lastView;
    this.mengcengIv = mengcengIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds to the parent only when asked, and the parent must be non-null in
   * that case. With attachToParent false, the parent still supplies layout parameters.
   */
  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup is what lets the throw after the block report the right
    // view. If image is absent, the message ends in id/image even though the later ids were never
    // checked.
    missingId: {
      id = R.id.coinTv1;
      TextView coinTv1 = ViewBindings.findChildViewById(rootView, id);
      if (coinTv1 == null) {
        break missingId;
      }

      id = R.id.coinTv2;
      TextView coinTv2 = ViewBindings.findChildViewById(rootView, id);
      if (coinTv2 == null) {
        break missingId;
      }

      id = R.id.hasGetLayout;
      TextView hasGetLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasGetLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lastView;
      View lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.mengcengIv;
      ImageView mengcengIv = ViewBindings.findChildViewById(rootView, id);
      if (mengcengIv == null) {
        break missingId;
      }

      return new ItemSignBinding((ConstraintLayout) rootView, coinTv1, coinTv2, hasGetLayout, image,
          lastView, mengcengIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
