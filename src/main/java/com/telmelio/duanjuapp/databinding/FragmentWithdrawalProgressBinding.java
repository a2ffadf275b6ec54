/*
 * Binds the fragment_withdrawal_progress layout. It holds fourteen child views as final fields
 * beside its ConstraintLayout root: one ImageView, one LinearLayout, five plain Views and seven
 * TextViews. The inflate overloads create the tree and delegate to bind, which resolves each id in
 * the order the fields are declared and stops at the first absent child. Callers get the root
 * through getRoot and reach every child through the public fields.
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

public final class FragmentWithdrawalProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutSuccess;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and a view of
   * any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final View line02;

  @NonNull
  public final View pointView01;

  @NonNull
  public final View pointView02;

  @NonNull
  public final View pointView03;

  @NonNull
  public final TextView textCashCount;

  @NonNull
  public final TextView textDeal;

  @NonNull
  public final TextView textGoWatch;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textRequestTime;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textWithdrawalRequest;

  /**
   * The argument order must match the call at the end of bind. Several neighbouring parameters
   * share a type, so a swap there would still compile but bind the wrong view.
   */
  private FragmentWithdrawalProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutSuccess, @NonNull View line01,
      @NonNull View line02, @NonNull View pointView01, @NonNull View pointView02,
      @NonNull View pointView03, @NonNull TextView textCashCount, @NonNull TextView textDeal,
      @NonNull TextView textGoWatch, @NonNull TextView textInfo, @NonNull TextView textRequestTime,
      @NonNull TextView textResult, @NonNull TextView textWithdrawalRequest) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutSuccess = layoutSuccess;
    this.line01 = line01;
    this.line02 = line02;
    this.pointView01 = pointView01;
    this.pointView02 = pointView02;
    this.pointView03 = pointView03;
    this.textCashCount = textCashCount;
    this.textDeal = textDeal;
    this.textGoWatch = textGoWatch;
    this.textInfo = textInfo;
    this.textRequestTime = textRequestTime;
    this.textResult = textResult;
    this.textWithdrawalRequest = textWithdrawalRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root is not added
    // to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params that suit
    // parent without adding it. The addView below is therefore the only attachment and happens at
    // most once.
    View root = inflater.inflate(R.layout.fragment_withdrawal_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run top to bottom. The first null breaks out, so later ids are never
    // searched and the exception reports only that first missing one.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.pointView01;
      View pointView01 = ViewBindings.findChildViewById(rootView, id);
      if (pointView01 == null) {
        break missingId;
      }

      id = R.id.pointView02;
      View pointView02 = ViewBindings.findChildViewById(rootView, id);
      if (pointView02 == null) {
        break missingId;
      }

      id = R.id.pointView03;
      View pointView03 = ViewBindings.findChildViewById(rootView, id);
      if (pointView03 == null) {
        break missingId;
      }

      id = R.id.textCashCount;
      // The generic result is cast to TextView on assignment, so a view with this id that is not a
      // TextView throws ClassCastException here instead of breaking out.
      TextView textCashCount = ViewBindings.findChildViewById(rootView, id);
      if (textCashCount == null) {
        break missingId;
      }

      id = R.id.textDeal;
      TextView textDeal = ViewBindings.findChildViewById(rootView, id);
      if (textDeal == null) {
        break missingId;
      }

      id = R.id.textGoWatch;
      TextView textGoWatch = ViewBindings.findChildViewById(rootView, id);
      if (textGoWatch == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textRequestTime;
      TextView textRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (textRequestTime == null) {
        break missingId;
      }

      id = R.id.textResult;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.textWithdrawalRequest;
      TextView textWithdrawalRequest = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawalRequest == null) {
        break missingId;
      }

      // Built only after all fourteen checks have passed, so every field of the result is
      // non-null; the root cast requires a ConstraintLayout root.
      return new FragmentWithdrawalProgressBinding((ConstraintLayout) rootView, imgBack,
          layoutSuccess, line01, line02, pointView01, pointView02, pointView03, textCashCount,
          textDeal, textGoWatch, textInfo, textRequestTime, textResult, textWithdrawalRequest);
    }
    // Example: if pointView02 is absent, id was last set to R.id.pointView02, so the message names
    // that id and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
