/*
 * Binds one red-packet rain item layout, whose RelativeLayout root contains a TextView and an
 * ImageView. bind finds coinTv first, then redPacketIv, and throws on the first one absent, so a
 * returned binding always has both.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class LayoutRedPaketRainItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final ImageView redPacketIv;

  /**
   * Private constructor: only bind creates instances, after both lookups succeed.
   */
  private LayoutRedPaketRainItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coinTv, @NonNull ImageView redPacketIv) {
    this.rootView = rootView;
    this.coinTv = coinTv;
    this.redPacketIv = redPacketIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedPaketRainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedPaketRainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is returned and passed to bind; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_red_paket_rain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedPaketRainItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error path after the block reports the view that
    // was not found.
    missingId: {
      id = R.id.coinTv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.redPacketIv;
      ImageView redPacketIv = ViewBindings.findChildViewById(rootView, id);
      if (redPacketIv == null) {
        break missingId;
      }

      return new LayoutRedPaketRainItemBinding((RelativeLayout) rootView, coinTv, redPacketIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
