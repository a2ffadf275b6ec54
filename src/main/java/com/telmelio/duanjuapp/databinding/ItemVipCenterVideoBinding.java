/*
 * Wraps an inflated item_vip_center_video layout and exposes an image, a text view and the root
 * under the name itemLayout. inflate builds the layout and calls bind, which finds imageView,
 * takes the root as itemLayout, then finds nameTv. A missing child ends bind with an exception
 * naming its id.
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
 * Binding for R.layout.item_vip_center_video.
 */
public final class ItemVipCenterVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Not a child view: bind assigns the cast root, so itemLayout and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  private ItemVipCenterVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCenterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCenterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_vip_center_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCenterVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast needs no id and cannot break, so id still holds R.id.imageView here and is
      // overwritten by the next lookup.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemVipCenterVideoBinding((ConstraintLayout) rootView, imageView, itemLayout,
          nameTv);
    }
    // Reached only by a break, with id set to the view that was not found, R.id.imageView or
    // R.id.nameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
