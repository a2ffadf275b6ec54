/*
 * Binds the item_search_guss layout. bind finds tipsIv and titleTv under the given root, and
 * inflate creates that root from the layout before handing it to bind. Both fields are set once in
 * the private constructor, and getRoot returns the ConstraintLayout that contains them.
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

public final class ItemSearchGussBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipsIv;

  @NonNull
  public final TextView titleTv;

  private ItemSearchGussBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tipsIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.tipsIv = tipsIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the root's layout_ attributes while
    // still returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_search_guss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGussBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tipsIv is checked before titleTv, so if both are absent, only tipsIv is named in the
    // message, because the block exits at the first null.
    missingId: {
      id = R.id.tipsIv;
      ImageView tipsIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Both views were found; the cast throws ClassCastException if the layout's root element is
      // not a ConstraintLayout.
      return new ItemSearchGussBinding((ConstraintLayout) rootView, tipsIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
