/*
 * Binds the item_zhuiju_video layout's views to final typed fields through the usual
 * inflate-then-bind path. bind looks up six children by id and throws naming the first one absent.
 * The root itself fills itemLayout, so that field and getRoot() return the same object. A returned
 * instance has every field non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.telmelio.duanjuapp.R;

public final class ItemZhuijuVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caverIv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView descTv;

  /**
   * A Material ShapeableImageView. The layout's view with this id must be of that class, or the
   * typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Not a child view: bind assigns the root here, so changes made through it affect the view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView zhuijuNumTv;

  private ItemZhuijuVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView caverIv,
      @NonNull ImageView checkIv, @NonNull TextView descTv, @NonNull ShapeableImageView imageView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView nameTv,
      @NonNull TextView zhuijuNumTv) {
    this.rootView = rootView;
    this.caverIv = caverIv;
    this.checkIv = checkIv;
    this.descTv = descTv;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.zhuijuNumTv = zhuijuNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuijuVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuijuVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zhuiju_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuijuVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the code after the block can report whichever view was
    // null. With checkIv missing, for example, the message names checkIv even if later views are
    // also absent.
    missingId: {
      id = R.id.caverIv;
      ImageView caverIv = ViewBindings.findChildViewById(rootView, id);
      if (caverIv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root by a cast with no id lookup, so id is not updated here and this step
      // can never cause a break.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.zhuijuNumTv;
      TextView zhuijuNumTv = ViewBindings.findChildViewById(rootView, id);
      if (zhuijuNumTv == null) {
        break missingId;
      }

      // Both the first and sixth arguments are the same root object cast to ConstraintLayout.
      return new ItemZhuijuVideoBinding((ConstraintLayout) rootView, caverIv, checkIv, descTv,
          imageView, itemLayout, nameTv, zhuijuNumTv);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
