/*
 * Binds the activity_user_info layout: a ConstraintLayout root whose seven required children are a
 * ShapeableImageView, two ImageViews, a TextView and three nested ConstraintLayouts. Either
 * inflate overload builds the tree from R.layout.activity_user_info and hands the root to bind.
 * bind fetches the children by id in declaration order and calls the private constructor only once
 * all are found. The first id with no matching view stops the lookups and is reported by name in a
 * NullPointerException, so callers never receive a binding with a null field.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout barLayout;

  /**
   * A Material Components image view. The view with id headIv must be this class, or the
   * assignment of the generic lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView headIv;

  @NonNull
  public final ConstraintLayout headLayout;

  /**
   * Declared as ImageView, so the view with id moreTv must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView moreTv;

  @NonNull
  public final ConstraintLayout userNameLayout;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private: instances come only from bind, after every argument has been found non-null.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout barLayout, @NonNull ShapeableImageView headIv,
      @NonNull ConstraintLayout headLayout, @NonNull ImageView moreTv,
      @NonNull ConstraintLayout userNameLayout, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.headIv = headIv;
    this.headLayout = headLayout;
    this.moreTv = moreTv;
    this.userNameLayout = userNameLayout;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding the root yet.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Runs before bind, so a bind failure leaves the root already added to parent; a null parent
      // here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so the break leaves id at the failing view. Example:
    // if headIv is absent, backIv and barLayout are found, the block exits with id = R.id.headIv,
    // and headLayout onward are never looked up.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.barLayout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.headIv;
      ShapeableImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.headLayout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.moreTv;
      ImageView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, backIv, barLayout, headIv,
          headLayout, moreTv, userNameLayout, userNameTv);
    }
    // Converts the numeric id to its full resource name (package:id/entry) so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
