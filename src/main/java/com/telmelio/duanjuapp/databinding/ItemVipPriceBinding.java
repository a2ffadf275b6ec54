/*
 * Holds typed references to the views of the item_vip_price layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and throws, naming the first id it could not find, or else
 * packs every view into one immutable instance. getRoot returns the top ConstraintLayout, which is
 * the view a caller places on screen.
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

public final class ItemVipPriceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayPriceTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView descTv;

  /**
   * Found by id beneath the root rather than being the root, so it is a different view from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView yuan;

  private ItemVipPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayPriceTv,
      @NonNull TextView dayTv, @NonNull TextView descTv, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView nameTv, @NonNull TextView originalPriceTv,
      @NonNull LinearLayout priceLayout, @NonNull ImageView selectedIv, @NonNull TextView tagTv,
      @NonNull TextView yuan) {
    this.rootView = rootView;
    this.dayPriceTv = dayPriceTv;
    this.dayTv = dayTv;
    this.descTv = descTv;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.originalPriceTv = originalPriceTv;
    this.priceLayout = priceLayout;
    this.selectedIv = selectedIv;
    this.tagTv = tagTv;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout params
    // from it. Attaching is done by hand below, so when attachToParent is true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing. Lookups run in a fixed order: with both dayTv and tagTv absent, the error names
    // dayTv because it is checked first.
    missingId: {
      id = R.id.dayPriceTv;
      TextView dayPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dayPriceTv == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.originalPriceTv;
      TextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.selectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = ViewBindings.findChildViewById(rootView, id);
      if (yuan == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. Any other root type
      // raises ClassCastException here instead of the missing-view error.
      return new ItemVipPriceBinding((ConstraintLayout) rootView, dayPriceTv, dayTv, descTv,
          itemLayout, nameTv, originalPriceTv, priceLayout, selectedIv, tagTv, yuan);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
