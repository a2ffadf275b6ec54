/*
 * Connects the views of the fragment_mine layout to typed fields, so callers reach each one
 * without looking up ids themselves. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up all 31 required children under the root in a fixed order and stops at the
 * first one that is absent, throwing an error that names its resource; if none is absent it passes
 * every view to the private constructor. The resulting object keeps the root and each child in
 * final fields set once, so a binding always refers to exactly one inflated tree, and getRoot
 * gives the view to show or attach.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telmelio.duanjuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private; both inflate methods end in
 * bind as well.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the given root to ConstraintLayout, so this field
   * always has that type and getRoot returns it with no further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exchangeVip;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ConstraintLayout feedContainerLayout;

  @NonNull
  public final TextView feedbackTv;

  /**
   * A Material ShapeableImageView rather than a plain ImageView, so shape settings from that
   * library can be applied to it directly.
   */
  @NonNull
  public final ShapeableImageView headIv;

  @NonNull
  public final ImageView huangguanIv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView kefuTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final TextView offlineVideoTv;

  @NonNull
  public final ImageView openVipIv;

  @NonNull
  public final TextView openVipTipTv;

  @NonNull
  public final TextView pianhaoTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView settingTv;

  /**
   * Although the two names follow the same pattern, tabLayout1 is a HorizontalScrollView and
   * tabLayout2 is a LinearLayout, so code that handles both alike can only use methods common to
   * View.
   */
  @NonNull
  public final HorizontalScrollView tabLayout1;

  @NonNull
  public final LinearLayout tabLayout2;

  @NonNull
  public final TextView toSquareTv;

  @NonNull
  public final TextView vipCenterTv;

  @NonNull
  public final TextView vipEndTimeTv;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final ImageView vipTextIv;

  /**
   * Declared as ImageView even though the name ends in Tv; the view in the layout under this id
   * must therefore be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView wxKefuTv;

  @NonNull
  public final TextView xihuan;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exchangeVip,
      @NonNull FrameLayout feedContainer, @NonNull ConstraintLayout feedContainerLayout,
      @NonNull TextView feedbackTv, @NonNull ShapeableImageView headIv,
      @NonNull ImageView huangguanIv, @NonNull TextView idTv, @NonNull TextView kefuTv,
      @NonNull TextView loginTv, @NonNull TextView moreTv, @NonNull TextView nameTv,
      @NonNull LinearLayout noResultLayout, @NonNull TextView offlineVideoTv,
      @NonNull ImageView openVipIv, @NonNull TextView openVipTipTv, @NonNull TextView pianhaoTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView settingTv,
      @NonNull HorizontalScrollView tabLayout1, @NonNull LinearLayout tabLayout2,
      @NonNull TextView toSquareTv, @NonNull TextView vipCenterTv, @NonNull TextView vipEndTimeTv,
      @NonNull ImageView vipIv, @NonNull ConstraintLayout vipLayout, @NonNull TextView vipNameTv,
      @NonNull ImageView vipTextIv, @NonNull ImageView wxKefuTv, @NonNull TextView xihuan) {
    this.rootView = rootView;
    this.exchangeVip = exchangeVip;
    this.feedContainer = feedContainer;
    this.feedContainerLayout = feedContainerLayout;
    this.feedbackTv = feedbackTv;
    this.headIv = headIv;
    this.huangguanIv = huangguanIv;
    this.idTv = idTv;
    this.kefuTv = kefuTv;
    this.loginTv = loginTv;
    this.moreTv = moreTv;
    this.nameTv = nameTv;
    this.noResultLayout = noResultLayout;
    this.offlineVideoTv = offlineVideoTv;
    this.openVipIv = openVipIv;
    this.openVipTipTv = openVipTipTv;
    this.pianhaoTv = pianhaoTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.settingTv = settingTv;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.toSquareTv = toSquareTv;
    this.vipCenterTv = vipCenterTv;
    this.vipEndTimeTv = vipEndTimeTv;
    this.vipIv = vipIv;
    this.vipLayout = vipLayout;
    this.vipNameTv = vipNameTv;
    this.vipTextIv = vipTextIv;
    this.wxKefuTv = wxKefuTv;
    this.xihuan = xihuan;
  }

  /**
   * Satisfies ViewBinding by returning the same view that was passed to bind, typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the tree is inflated detached, so the root's layout parameters get no
   * parent to resolve against, and the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used only to build the root's layout parameters during inflation.
   * The root joins parent only if attachToParent is true, and in that case parent must not be
   * null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the return value equal to the inflated
    // root. With true, LayoutInflater would return the parent instead, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any inflated fragment_mine tree, including one not built by inflate. It searches the
   * views beneath rootView and checks the 31 ids only for presence, in the order listed, so the
   * first id not found decides the error.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id below.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that failed. Leaving
    // the block any other way is impossible, because its last statement returns.
    missingId: {
      id = R.id.exchangeVip;
      TextView exchangeVip = ViewBindings.findChildViewById(rootView, id);
      if (exchangeVip == null) {
        break missingId;
      }

      // Example: if exchangeVip is found but feedContainer is not, id becomes R.id.feedContainer,
      // the lookup returns null and the block is left here. The message then names feedContainer,
      // and the 29 later views are never searched.
      id = R.id.feedContainer;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.feedContainerLayout;
      ConstraintLayout feedContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedContainerLayout == null) {
        break missingId;
      }

      id = R.id.feedbackTv;
      TextView feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      ShapeableImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.huangguanIv;
      ImageView huangguanIv = ViewBindings.findChildViewById(rootView, id);
      if (huangguanIv == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.kefuTv;
      TextView kefuTv = ViewBindings.findChildViewById(rootView, id);
      if (kefuTv == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      LinearLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.offlineVideoTv;
      TextView offlineVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineVideoTv == null) {
        break missingId;
      }

      id = R.id.openVipIv;
      ImageView openVipIv = ViewBindings.findChildViewById(rootView, id);
      if (openVipIv == null) {
        break missingId;
      }

      id = R.id.openVipTipTv;
      TextView openVipTipTv = ViewBindings.findChildViewById(rootView, id);
      if (openVipTipTv == null) {
        break missingId;
      }

      id = R.id.pianhaoTv;
      TextView pianhaoTv = ViewBindings.findChildViewById(rootView, id);
      if (pianhaoTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingTv;
      TextView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }

      id = R.id.tabLayout1;
      HorizontalScrollView tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      LinearLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.toSquareTv;
      TextView toSquareTv = ViewBindings.findChildViewById(rootView, id);
      if (toSquareTv == null) {
        break missingId;
      }

      id = R.id.vipCenterTv;
      TextView vipCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCenterTv == null) {
        break missingId;
      }

      id = R.id.vipEndTimeTv;
      TextView vipEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipEndTimeTv == null) {
        break missingId;
      }

      id = R.id.vipIv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipTextIv;
      ImageView vipTextIv = ViewBindings.findChildViewById(rootView, id);
      if (vipTextIv == null) {
        break missingId;
      }

      // The local is typed ImageView, so the generic result of findChildViewById is cast at this
      // assignment. A view of another class under this id fails with ClassCastException rather
      // than the missing-view message.
      id = R.id.wxKefuTv;
      ImageView wxKefuTv = ViewBindings.findChildViewById(rootView, id);
      if (wxKefuTv == null) {
        break missingId;
      }

      id = R.id.xihuan;
      TextView xihuan = ViewBindings.findChildViewById(rootView, id);
      if (xihuan == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentMineBinding((ConstraintLayout) rootView, exchangeVip, feedContainer,
          feedContainerLayout, feedbackTv, headIv, huangguanIv, idTv, kefuTv, loginTv, moreTv,
          nameTv, noResultLayout, offlineVideoTv, openVipIv, openVipTipTv, pianhaoTv, recyclerView,
          refreshLayout, scrollView, settingTv, tabLayout1, tabLayout2, toSquareTv, vipCenterTv,
          vipEndTimeTv, vipIv, vipLayout, vipNameTv, vipTextIv, wxKefuTv, xihuan);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, such as one
    // ending in id/feedContainer, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
