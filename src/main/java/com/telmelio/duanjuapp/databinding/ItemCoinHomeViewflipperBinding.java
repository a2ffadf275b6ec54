/*
 * Holds the item_coin_home_viewflipper layout's actionTv, imgIcon and textView under a
 * ConstraintLayout root. Either inflate overload builds the tree and hands it to bind. bind checks
 * the three ids in order and creates the binding only when all are found, so its public fields are
 * never null.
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
 * Binding for R.layout.item_coin_home_viewflipper.
 */
public final class ItemCoinHomeViewflipperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  /**
   * An ImageView, unlike the two TextViews around it, and bind looks it up with that type.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView textView;

  private ItemCoinHomeViewflipperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTv, @NonNull ImageView imgIcon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.imgIcon = imgIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinHomeViewflipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinHomeViewflipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coin_home_viewflipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinHomeViewflipperBinding bind(@NonNull View rootView) {
    int id;
    // id moves to each next view before its lookup. With actionTv present and imgIcon absent, the
    // break leaves id at R.id.imgIcon and textView is never checked.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemCoinHomeViewflipperBinding((ConstraintLayout) rootView, actionTv, imgIcon,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
