/*
 * Connects the views of the fragment_player_show layout to typed fields, including the app's own
 * MonetaryGiftView. inflate builds the tree and hands it to bind, which looks up the six required
 * children in a fixed order. It then either passes them to the private constructor or throws an
 * error that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.telmelio.duanjuapp.coins.MonetaryGiftView;

public final class FragmentPlayerShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDetailTitle;

  /**
   * A custom view class from the coins package. bind's assignment casts the found view to it, so
   * the layout must declare this class, or a subclass, under this id.
   */
  @NonNull
  public final MonetaryGiftView monetaryGiftView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMoreSpeed;

  private FragmentPlayerShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDetailTitle, @NonNull MonetaryGiftView monetaryGiftView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBack, @NonNull TextView tvMoreSpeed) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDetailTitle = llDetailTitle;
    this.monetaryGiftView = monetaryGiftView;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
    this.tvMoreSpeed = tvMoreSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by hand below, so the value handed to bind is
    // the root and not parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_player_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in this order: iv_back, ll_detail_title, monetaryGiftView, recyclerView,
   * tv_back, tv_more_speed. Fields are camel-case forms of these ids; for example, R.id.iv_back
   * fills ivBack.
   */
  @NonNull
  public static FragmentPlayerShowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_detail_title;
      LinearLayout llDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTitle == null) {
        break missingId;
      }

      id = R.id.monetaryGiftView;
      MonetaryGiftView monetaryGiftView = ViewBindings.findChildViewById(rootView, id);
      if (monetaryGiftView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_more_speed;
      TextView tvMoreSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSpeed == null) {
        break missingId;
      }

      // Only reached with all six views found. The root itself must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentPlayerShowBinding((ConstraintLayout) rootView, ivBack, llDetailTitle,
          monetaryGiftView, recyclerView, tvBack, tvMoreSpeed);
    }
    // id still holds the lookup that failed. For example, if tv_back is absent, the message names
    // a resource ending in id/tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
