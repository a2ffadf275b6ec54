/*
 * Binds the item_search_hot_list layout: eight child views, including a LinearLayout named
 * numLayout, plus the ConstraintLayout root. inflate produces the view tree and hands it to bind.
 * bind looks up each id beneath that root in a fixed order and builds the instance only when all
 * are present. Several id constants here (descTv, heatNumTv, hotRankTv, imageView, nameTv) are
 * also used by the hot grid binding, and that works because each lookup searches only the given
 * root's tree. Fields are final and set once, so the binding keeps the same views for its
 * lifetime.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telmelio.duanjuapp.R;

public final class ItemSearchHotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView heatNumTv;

  @NonNull
  public final TextView hotRankTv;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView nameTv;

  /**
   * A LinearLayout, unlike the text fields around it, so the numLayout element must be a
   * LinearLayout or a subclass for bind to accept it.
   */
  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView searchCountTv;

  private ItemSearchHotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTv, @NonNull TextView descTv, @NonNull TextView heatNumTv,
      @NonNull TextView hotRankTv, @NonNull ShapeableImageView imageView, @NonNull TextView nameTv,
      @NonNull LinearLayout numLayout, @NonNull TextView searchCountTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.descTv = descTv;
    this.heatNumTv = heatNumTv;
    this.hotRankTv = hotRankTv;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.numLayout = numLayout;
    this.searchCountTv = searchCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attachment is left to addView so that
    // root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_search_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing true with a null parent fails at addView before this call; with a parent, root is
    // already attached if bind then throws.
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in field order, categoryTv first. With numLayout and searchCountTv both
    // missing, the message names numLayout, since the block exits on the first null.
    missingId: {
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

      id = R.id.numLayout;
      // The generic lookup takes its type from this assignment, so a view with id numLayout that
      // is not a LinearLayout throws ClassCastException rather than giving null.
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.searchCountTv;
      TextView searchCountTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCountTv == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast requires the layout's root element to be a
      // ConstraintLayout.
      return new ItemSearchHotListBinding((ConstraintLayout) rootView, categoryTv, descTv,
          heatNumTv, hotRankTv, imageView, nameTv, numLayout, searchCountTv);
    }
    // The block is left only by a break, so id holds the one identifier that was not found;
    // getResourceName gives its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
