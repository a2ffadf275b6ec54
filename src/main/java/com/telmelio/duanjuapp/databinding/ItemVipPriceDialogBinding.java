/*
 * Binds the views of the item_vip_price_dialog layout to final typed fields. inflate builds the
 * tree and hands its root to bind. bind looks up nine child views by id in a fixed order and
 * either returns one instance holding all of them or throws naming the first id that was absent.
 * Compared with ItemVipPriceBinding it adds bottomTv and has no descTv or selectedIv.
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

import com.telmelio.duanjuapp.R;

public final class ItemVipPriceDialogBinding implements ViewBinding {
  /**
   * Private, so callers reach the top view only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final TextView dayPriceTv;

  @NonNull
  public final TextView dayTv;

  /**
   * Looked up as a child by id, so it is a separate view from the one getRoot returns.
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
  public final TextView tagTv;

  @NonNull
  public final TextView yuan;

  private ItemVipPriceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomTv,
      @NonNull TextView dayPriceTv, @NonNull TextView dayTv, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView nameTv, @NonNull TextView originalPriceTv,
      @NonNull LinearLayout priceLayout, @NonNull TextView tagTv, @NonNull TextView yuan) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.dayPriceTv = dayPriceTv;
    this.dayTv = dayTv;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.originalPriceTv = originalPriceTv;
    this.priceLayout = priceLayout;
    this.tagTv = tagTv;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the tree is built unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the inflater never attaches the view. The
    // addView below does that, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_price_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If, for example, bottomTv is found but dayPriceTv is
    // not, the break leaves id equal to R.id.dayPriceTv, and the message names that view.
    missingId: {
      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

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

      // The layout's top view must be a ConstraintLayout for this cast to succeed.
      return new ItemVipPriceDialogBinding((ConstraintLayout) rootView, bottomTv, dayPriceTv, dayTv,
          itemLayout, nameTv, originalPriceTv, priceLayout, tagTv, yuan);
    }
    // Reached only by a break, so id holds the lookup that returned null and the exception names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
