/*
 * Wraps the item_square_banner layout, whose root is a FrameLayout rather than a ConstraintLayout,
 * so getRoot and the cast in bind use FrameLayout. It holds adContainer, categoryTv, descTv,
 * imageView, layout_2 and nameTv. inflate builds the tree and delegates to bind, which resolves
 * each view by id and throws NullPointerException naming the first one not found.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

/**
 * Binding for R.layout.item_square_banner.
 */
public final class ItemSquareBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed FrameLayout, so the layout must use FrameLayout or a subclass for this id.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled from R.id.layout, not from an id named layout_2, so the XML id and this field name
   * differ.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView nameTv;

  private ItemSquareBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView categoryTv, @NonNull TextView descTv, @NonNull ImageView imageView,
      @NonNull LinearLayout layout2, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.categoryTv = categoryTv;
    this.descTv = descTv;
    this.imageView = imageView;
    this.layout_2 = layout2;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item view rather than the parent because attachToRoot is false. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_square_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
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

      // A layout missing this id reports id/layout in the exception, not layout_2.
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemSquareBannerBinding((FrameLayout) rootView, adContainer, categoryTv, descTv,
          imageView, layout2, nameTv);
    }
    // Converts the id recorded before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
