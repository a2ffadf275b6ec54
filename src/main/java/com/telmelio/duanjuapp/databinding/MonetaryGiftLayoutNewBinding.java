/*
 * Binds the monetary_gift_layout_new layout's views to typed public fields so callers can use them
 * without their own lookups. The inflate overloads build the view tree from the layout resource,
 * optionally add it to a parent, and then pass the root to bind. bind looks up eighteen child IDs
 * in a fixed order and builds the binding only when every one is found. The first ID that is not
 * found ends the search and is reported by its resource name in a NullPointerException. getRoot
 * returns the view given to bind, cast to FrameLayout.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telmelio.duanjuapp.R;
import com.telmelio.duanjuapp.widget.RectProgressBarView;
import com.telmelio.duanjuapp.widget.RingProgressBarView;

public final class MonetaryGiftLayoutNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. It is the view passed to
   * bind, not one of the looked-up children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final LottieAnimationView img02;

  @NonNull
  public final ImageView img03;

  @NonNull
  public final LottieAnimationView imgCoin;

  @NonNull
  public final ConstraintLayout layout01;

  @NonNull
  public final FrameLayout layout02;

  @NonNull
  public final ConstraintLayout layout03;

  @NonNull
  public final RingProgressBarView ringProgressBar01;

  @NonNull
  public final RectProgressBarView ringProgressBar02;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView textCoinCount;

  @NonNull
  public final TextView textNowGet;

  @NonNull
  public final TextView tvSmallGetCoin;

  @NonNull
  public final View view0101;

  @NonNull
  public final FrameLayout view0102;

  @NonNull
  public final LinearLayout view0102Layout;

  @NonNull
  public final ImageView view0103;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. None of the
   * fields can then be null.
   */
  private MonetaryGiftLayoutNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull ImageView img01, @NonNull LottieAnimationView img02, @NonNull ImageView img03,
      @NonNull LottieAnimationView imgCoin, @NonNull ConstraintLayout layout01,
      @NonNull FrameLayout layout02, @NonNull ConstraintLayout layout03,
      @NonNull RingProgressBarView ringProgressBar01, @NonNull RectProgressBarView ringProgressBar02,
      @NonNull TextView text01, @NonNull TextView textCoinCount, @NonNull TextView textNowGet,
      @NonNull TextView tvSmallGetCoin, @NonNull View view0101, @NonNull FrameLayout view0102,
      @NonNull LinearLayout view0102Layout, @NonNull ImageView view0103) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.imgCoin = imgCoin;
    this.layout01 = layout01;
    this.layout02 = layout02;
    this.layout03 = layout03;
    this.ringProgressBar01 = ringProgressBar01;
    this.ringProgressBar02 = ringProgressBar02;
    this.text01 = text01;
    this.textCoinCount = textCoinCount;
    this.textNowGet = textNowGet;
    this.tvSmallGetCoin = tvSmallGetCoin;
    this.view0101 = view0101;
    this.view0102 = view0102;
    this.view0102Layout = view0102Layout;
    this.view0103 = view0103;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonetaryGiftLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonetaryGiftLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attach set to false and added by hand afterwards.
    // LayoutInflater returns the parent rather than the inflated view when it attaches, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.monetary_gift_layout_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonetaryGiftLayoutNewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor, falling
    // through to the error at its end. The lookups run in field order, so only the first missing
    // ID is reported even when several are absent.
    missingId: {
      id = R.id.flLayout;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // ID. That null is what each check below tests.
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.img01;
      ImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img02;
      LottieAnimationView img02 = ViewBindings.findChildViewById(rootView, id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.img03;
      ImageView img03 = ViewBindings.findChildViewById(rootView, id);
      if (img03 == null) {
        break missingId;
      }

      id = R.id.img_coin;
      LottieAnimationView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.layout_01;
      ConstraintLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.layout02;
      FrameLayout layout02 = ViewBindings.findChildViewById(rootView, id);
      if (layout02 == null) {
        break missingId;
      }

      id = R.id.layout_03;
      ConstraintLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
        break missingId;
      }

      id = R.id.ringProgressBar01;
      RingProgressBarView ringProgressBar01 = ViewBindings.findChildViewById(rootView, id);
      if (ringProgressBar01 == null) {
        break missingId;
      }

      id = R.id.ringProgressBar02;
      RectProgressBarView ringProgressBar02 = ViewBindings.findChildViewById(rootView, id);
      if (ringProgressBar02 == null) {
        break missingId;
      }

      id = R.id.text01;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.text_coin_count;
      TextView textCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (textCoinCount == null) {
        break missingId;
      }

      id = R.id.textNowGet;
      TextView textNowGet = ViewBindings.findChildViewById(rootView, id);
      if (textNowGet == null) {
        break missingId;
      }

      id = R.id.tvSmallGetCoin;
      TextView tvSmallGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallGetCoin == null) {
        break missingId;
      }

      id = R.id.view0101;
      View view0101 = ViewBindings.findChildViewById(rootView, id);
      if (view0101 == null) {
        break missingId;
      }

      id = R.id.view0102;
      FrameLayout view0102 = ViewBindings.findChildViewById(rootView, id);
      if (view0102 == null) {
        break missingId;
      }

      id = R.id.view0102Layout;
      LinearLayout view0102Layout = ViewBindings.findChildViewById(rootView, id);
      if (view0102Layout == null) {
        break missingId;
      }

      id = R.id.view0103;
      ImageView view0103 = ViewBindings.findChildViewById(rootView, id);
      if (view0103 == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, since it is cast here. Any other root type fails with a
      // ClassCastException after all lookups have passed.
      return new MonetaryGiftLayoutNewBinding((FrameLayout) rootView, flLayout, img01, img02, img03,
          imgCoin, layout01, layout02, layout03, ringProgressBar01, ringProgressBar02, text01,
          textCoinCount, textNowGet, tvSmallGetCoin, view0101, view0102, view0102Layout, view0103);
    }
    // Turns the numeric ID into its readable resource name, which has the form package:id/name,
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a layout-specific exception, so callers see an
    // unchecked failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
