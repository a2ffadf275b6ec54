/*
 * Turns the activity_vip_center layout into a typed object holding its root ConstraintLayout and
 * 30 child views. Both inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind looks up every required id under that root in a fixed order, and calls the
 * private constructor only after all of them are found. So each public field is set once and is
 * never null after construction, and a layout missing any of those ids makes bind throw instead of
 * returning a partial object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

/**
 * Instances exist only through bind, so holding one means every listed view was found under the
 * root when it was made.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and handed out through getRoot; bind casts the root
   * to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and read directly by callers; each points at a view inside rootView,
   * so it stays tied to that one tree and is never rebound.
   */
  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final ConstraintLayout allVipQuanyiLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ImageView bgPriceIv;

  @NonNull
  public final ImageView cardBgIv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final ConstraintLayout otherVipQuanyiLayout;

  @NonNull
  public final TextView priceTipTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout quanyi;

  /**
   * The five quanyiTv fields are separate ids in bind, so removing any one of them from the layout
   * makes the whole bind fail, not just that field.
   */
  @NonNull
  public final TextView quanyiTv1;

  @NonNull
  public final TextView quanyiTv2;

  @NonNull
  public final TextView quanyiTv3;

  @NonNull
  public final TextView quanyiTv4;

  @NonNull
  public final TextView quanyiTv5;

  @NonNull
  public final ImageView quanyiUpgrade;

  /**
   * findChildViewById is generic, so the cast happens at the assignment in bind; a widget of
   * another class under this id fails there with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView smallPriceIv;

  @NonNull
  public final TextView smallPriceTipTv;

  @NonNull
  public final TextView smallPriceTv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView vipCardTagIv;

  @NonNull
  public final TextView vipEndTimeTv;

  @NonNull
  public final LinearLayout wxPayLayout;

  /**
   * Private so the only way in is bind, which has already null-checked every argument. The order
   * must match the call in bind exactly: there are 14 TextView parameters, and a swap among them
   * would still compile.
   */
  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alipayLayout, @NonNull ConstraintLayout allVipQuanyiLayout,
      @NonNull ImageView backIv, @NonNull ConstraintLayout barLayout, @NonNull ImageView bgPriceIv,
      @NonNull ImageView cardBgIv, @NonNull CardView cardView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull TextView openTv,
      @NonNull ConstraintLayout otherVipQuanyiLayout, @NonNull TextView priceTipTv,
      @NonNull TextView priceTv, @NonNull LinearLayout quanyi, @NonNull TextView quanyiTv1,
      @NonNull TextView quanyiTv2, @NonNull TextView quanyiTv3, @NonNull TextView quanyiTv4,
      @NonNull TextView quanyiTv5, @NonNull ImageView quanyiUpgrade,
      @NonNull RecyclerView recyclerView, @NonNull ImageView smallPriceIv,
      @NonNull TextView smallPriceTipTv, @NonNull TextView smallPriceTv, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView textView, @NonNull ImageView vipCardTagIv,
      @NonNull TextView vipEndTimeTv, @NonNull LinearLayout wxPayLayout) {
    this.rootView = rootView;
    this.alipayLayout = alipayLayout;
    this.allVipQuanyiLayout = allVipQuanyiLayout;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.bgPriceIv = bgPriceIv;
    this.cardBgIv = cardBgIv;
    this.cardView = cardView;
    this.image1 = image1;
    this.image2 = image2;
    this.openTv = openTv;
    this.otherVipQuanyiLayout = otherVipQuanyiLayout;
    this.priceTipTv = priceTipTv;
    this.priceTv = priceTv;
    this.quanyi = quanyi;
    this.quanyiTv1 = quanyiTv1;
    this.quanyiTv2 = quanyiTv2;
    this.quanyiTv3 = quanyiTv3;
    this.quanyiTv4 = quanyiTv4;
    this.quanyiTv5 = quanyiTv5;
    this.quanyiUpgrade = quanyiUpgrade;
    this.recyclerView = recyclerView;
    this.smallPriceIv = smallPriceIv;
    this.smallPriceTipTv = smallPriceTipTv;
    this.smallPriceTv = smallPriceTv;
    this.text1 = text1;
    this.text2 = text2;
    this.textView = textView;
    this.vipCardTagIv = vipCardTagIv;
    this.vipEndTimeTv = vipEndTimeTv;
    this.wxPayLayout = wxPayLayout;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root's layout_ attributes get no parent to resolve against;
   * the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the attach goes through
   * parent.addView and would throw NullPointerException there.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent, if given, still supplies layout
    // params for the root, and inflate then returns the new root instead of the parent. So bind
    // casts and searches the right view.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    // The lookups run in field order, and when several views are absent only the first is
    // reported. For example, with both cardView and openTv missing, the cardView check comes first
    // and the message names cardView.
    missingId: {
      // The local's declared type decides the cast, so a LinearLayout is expected under this id.
      id = R.id.alipayLayout;
      LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.allVipQuanyiLayout;
      ConstraintLayout allVipQuanyiLayout = ViewBindings.findChildViewById(rootView, id);
      if (allVipQuanyiLayout == null) {
        break missingId;
      }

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

      id = R.id.bgPriceIv;
      ImageView bgPriceIv = ViewBindings.findChildViewById(rootView, id);
      if (bgPriceIv == null) {
        break missingId;
      }

      id = R.id.cardBgIv;
      ImageView cardBgIv = ViewBindings.findChildViewById(rootView, id);
      if (cardBgIv == null) {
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

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.openTv;
      TextView openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.otherVipQuanyiLayout;
      ConstraintLayout otherVipQuanyiLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherVipQuanyiLayout == null) {
        break missingId;
      }

      id = R.id.priceTipTv;
      TextView priceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTipTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.quanyi;
      LinearLayout quanyi = ViewBindings.findChildViewById(rootView, id);
      if (quanyi == null) {
        break missingId;
      }

      id = R.id.quanyiTv1;
      TextView quanyiTv1 = ViewBindings.findChildViewById(rootView, id);
      if (quanyiTv1 == null) {
        break missingId;
      }

      id = R.id.quanyiTv2;
      TextView quanyiTv2 = ViewBindings.findChildViewById(rootView, id);
      if (quanyiTv2 == null) {
        break missingId;
      }

      id = R.id.quanyiTv3;
      TextView quanyiTv3 = ViewBindings.findChildViewById(rootView, id);
      if (quanyiTv3 == null) {
        break missingId;
      }

      id = R.id.quanyiTv4;
      TextView quanyiTv4 = ViewBindings.findChildViewById(rootView, id);
      if (quanyiTv4 == null) {
        break missingId;
      }

      id = R.id.quanyiTv5;
      TextView quanyiTv5 = ViewBindings.findChildViewById(rootView, id);
      if (quanyiTv5 == null) {
        break missingId;
      }

      id = R.id.quanyiUpgrade;
      ImageView quanyiUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (quanyiUpgrade == null) {
        break missingId;
      }

      // Only the reference is bound; no adapter or layout manager is set on the RecyclerView here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smallPriceIv;
      ImageView smallPriceIv = ViewBindings.findChildViewById(rootView, id);
      if (smallPriceIv == null) {
        break missingId;
      }

      id = R.id.smallPriceTipTv;
      TextView smallPriceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (smallPriceTipTv == null) {
        break missingId;
      }

      id = R.id.smallPriceTv;
      TextView smallPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (smallPriceTv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vipCardTagIv;
      ImageView vipCardTagIv = ViewBindings.findChildViewById(rootView, id);
      if (vipCardTagIv == null) {
        break missingId;
      }

      id = R.id.vipEndTimeTv;
      TextView vipEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipEndTimeTv == null) {
        break missingId;
      }

      id = R.id.wxPayLayout;
      LinearLayout wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      // The cast is the only type check on the root itself; a root of another class throws
      // ClassCastException even when all 30 views were found.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, alipayLayout,
          allVipQuanyiLayout, backIv, barLayout, bgPriceIv, cardBgIv, cardView, image1, image2,
          openTv, otherVipQuanyiLayout, priceTipTv, priceTv, quanyi, quanyiTv1, quanyiTv2,
          quanyiTv3, quanyiTv4, quanyiTv5, quanyiUpgrade, recyclerView, smallPriceIv,
          smallPriceTipTv, smallPriceTv, text1, text2, textView, vipCardTagIv, vipEndTimeTv,
          wxPayLayout);
    }
    // Reached only through a break, so id still holds the view that was not found. getResourceName
    // returns the full name, for example "com.telmelio.duanjuapp:id/backIv" when backIv is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it surfaces from bind or inflate without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
