/*
 * Binds the item_search_hot_grid layout's four text views and its ShapeableImageView to final
 * fields. inflate builds the tree and delegates to bind. bind finds each id under the root in
 * field order, throws on the first one absent, and otherwise builds the instance, whose getRoot
 * returns the cast ConstraintLayout. The same id constants also appear in other search item
 * bindings; lookups are confined to the given root, so the shared ids do not clash.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telmelio.duanjuapp.R;

public final class ItemSearchHotGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView heatNumTv;

  @NonNull
  public final TextView hotRankTv;

  /**
   * A ShapeableImageView from the Material library, so the layout's imageView element must be of
   * that class for the lookup in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView nameTv;

  private ItemSearchHotGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull TextView heatNumTv, @NonNull TextView hotRankTv,
      @NonNull ShapeableImageView imageView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.descTv = descTv;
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
  public static ItemSearchHotGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams from its layout_
    // attributes, and inflate still returns the root itself.
    View root = inflater.inflate(R.layout.item_search_hot_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, root is already in parent before bind runs, so a missing id
    // throws with the view attached.
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from descTv to nameTv; if both hotRankTv and nameTv are missing, hotRankTv is
    // reported because the break happens there first.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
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
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; a root element other than a
      // ConstraintLayout throws ClassCastException at this cast.
      return new ItemSearchHotGridBinding((ConstraintLayout) rootView, descTv, heatNumTv, hotRankTv,
          imageView, nameTv);
    }
    // The break leaves id at the failed lookup, and getResourceName turns that integer into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
