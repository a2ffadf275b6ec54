/*
 * Wraps the activity_open_vip layout and exposes its twelve id-bearing views, among them a
 * NestedScrollView, two RecyclerViews, a CardView and two LinearLayout rows, next to the
 * ConstraintLayout root. inflate builds the tree without attaching it, optionally adds it to a
 * parent, and then delegates to bind. bind resolves each view by id in declaration order and calls
 * the private constructor only when none is missing. If a view is missing, bind throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

/**
 * Holds no state beyond the view references, so it is as long-lived as the view tree passed to
 * bind.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout by getRoot; bind casts the incoming root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView bannerRv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView openTv;

  /**
   * Looked up by its own id, separate from bannerRv, so each RecyclerView can be given its own
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found among the root's descendants like the other views, so the scroll container is a child of
   * the ConstraintLayout rather than the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView vipXieyiTv;

  @NonNull
  public final LinearLayout wxPayLayout;

  @NonNull
  public final TextView xufeiXieyiTv;

  private ActivityOpenVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alipayLayout, @NonNull ImageView backIv,
      @NonNull RecyclerView bannerRv, @NonNull CardView cardView, @NonNull ImageView image1,
      @NonNull TextView openTv, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView text1, @NonNull TextView vipXieyiTv,
      @NonNull LinearLayout wxPayLayout, @NonNull TextView xufeiXieyiTv) {
    this.rootView = rootView;
    this.alipayLayout = alipayLayout;
    this.backIv = backIv;
    this.bannerRv = bannerRv;
    this.cardView = cardView;
    this.image1 = image1;
    this.openTv = openTv;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.vipXieyiTv = vipXieyiTv;
    this.wxPayLayout = wxPayLayout;
    this.xufeiXieyiTv = xufeiXieyiTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: detached inflation with no parent, for use as an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // casts; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order, so when several views are missing, only the first one in this
    // order is reported; for example, a missing scrollView and text1 report scrollView.
    missingId: {
      id = R.id.alipayLayout;
      LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bannerRv;
      RecyclerView bannerRv = ViewBindings.findChildViewById(rootView, id);
      if (bannerRv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.openTv;
      TextView openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.vipXieyiTv;
      TextView vipXieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (vipXieyiTv == null) {
        break missingId;
      }

      id = R.id.wxPayLayout;
      LinearLayout wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.xufeiXieyiTv;
      TextView xufeiXieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (xufeiXieyiTv == null) {
        break missingId;
      }

      // Casting succeeds only if the root of the layout is a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all twelve lookups pass.
      return new ActivityOpenVipBinding((ConstraintLayout) rootView, alipayLayout, backIv, bannerRv,
          cardView, image1, openTv, recyclerView, scrollView, text1, vipXieyiTv, wxPayLayout,
          xufeiXieyiTv);
    }
    // Reached only via a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding entirely, so no field of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
