/*
 * Binds item_coin_exchange, keeping its ConstraintLayout root, a nested ConstraintLayout and three
 * TextViews as final fields. bind finds the four children in order and throws with the first
 * missing id's resource name. The inflate overloads feed their freshly inflated root to bind.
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

import com.telmelio.duanjuapp.R;

public final class ItemCoinExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinCountTv;

  /**
   * The field name differs from its id: it is looked up with R.id.layout, so search the layout XML
   * for that id, not for layout_2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView vipDayTv;

  private ItemCoinExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinCountTv, @NonNull ConstraintLayout layout_2, @NonNull TextView tipTv,
      @NonNull TextView vipDayTv) {
    this.rootView = rootView;
    this.coinCountTv = coinCountTv;
    this.layout_2 = layout_2;
    this.tipTv = tipTv;
    this.vipDayTv = vipDayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coin_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.coinCountTv;
      TextView coinCountTv = ViewBindings.findChildViewById(rootView, id);
      if (coinCountTv == null) {
        break missingId;
      }

      // Example: if coinCountTv is found but nothing has the id layout, id holds R.id.layout at
      // the break, so the message names layout, not layout_2.
      id = R.id.layout;
      ConstraintLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.vipDayTv;
      TextView vipDayTv = ViewBindings.findChildViewById(rootView, id);
      if (vipDayTv == null) {
        break missingId;
      }

      // rootView fills the private root field and layout_2 the public one; the cast requires the
      // root to be a ConstraintLayout as well.
      return new ItemCoinExchangeBinding((ConstraintLayout) rootView, coinCountTv, layout_2, tipTv,
          vipDayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
