/*
 * Wraps the inflated dialog_coin_success layout, whose root is a LinearLayout, with final
 * references to seven required descendants: two ConstraintLayout containers, one ImageView and
 * four TextViews. inflate produces the view tree and passes it to bind. bind resolves each child
 * by id and either returns a ready binding or throws a NullPointerException carrying the resource
 * name of the first id not found. Once constructed, every field is non-null, so callers need no
 * null checks.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class DialogCoinSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTipsTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout coinNumLayout;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Filled from the child whose id is layout. The field name has a suffix the id lacks, so a
   * search of the layout file for layout_2 finds nothing.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView titleTv;

  private DialogCoinSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomTipsTv,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout coinNumLayout,
      @NonNull TextView coinNumTv, @NonNull TextView confirmTv, @NonNull ConstraintLayout layout_2,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomTipsTv = bottomTipsTv;
    this.closeIv = closeIv;
    this.coinNumLayout = coinNumLayout;
    this.coinNumTv = coinNumTv;
    this.confirmTv = confirmTv;
    this.layout_2 = layout_2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params; attaching happens separately
    // below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coin_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinSuccessBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomTipsTv;
      TextView bottomTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coinNumLayout;
      ConstraintLayout coinNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinNumLayout == null) {
        break missingId;
      }

      id = R.id.coinNumTv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The view found under R.id.layout reaches the layout_2 field through the constructor's
      // seventh argument.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The cast requires the inflated
      // root to be a LinearLayout, or a ClassCastException is thrown.
      return new DialogCoinSuccessBinding((LinearLayout) rootView, bottomTipsTv, closeIv,
          coinNumLayout, coinNumTv, confirmTv, layout, titleTv);
    }
    // For example, if coinNumLayout is missing, bottomTipsTv and closeIv have already been found,
    // id still holds R.id.coinNumLayout, and the message ends with id/coinNumLayout. The later
    // children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
