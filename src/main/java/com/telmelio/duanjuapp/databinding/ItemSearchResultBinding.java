/*
 * Binds the item_search_result layout's three text views, playCountTv, and a ShapeableImageView to
 * final fields, with a ConstraintLayout root. inflate builds the layout and always finishes in
 * bind, which searches under the root for each id in field order. bind throws on the first id it
 * cannot find, so a constructed binding has every view. getRoot returns the root that bind cast.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView descTv;

  /**
   * A Material ShapeableImageView; bind requires the imageView element to be of that class.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView playCountTv;

  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTv, @NonNull TextView descTv,
      @NonNull ShapeableImageView imageView, @NonNull TextView nameTv,
      @NonNull TextView playCountTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.descTv = descTv;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.playCountTv = playCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the inflater apply the root's layout_ attributes
    // while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // categoryTv is checked first and playCountTv last, so a layout missing both reports
    // categoryTv.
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

      id = R.id.playCountTv;
      TextView playCountTv = ViewBindings.findChildViewById(rootView, id);
      if (playCountTv == null) {
        break missingId;
      }

      // All five lookups succeeded; a root element of another class throws ClassCastException
      // here.
      return new ItemSearchResultBinding((ConstraintLayout) rootView, categoryTv, descTv, imageView,
          nameTv, playCountTv);
    }
    // id keeps the value of the failed lookup, which getResourceName expands to package:id/entry,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
