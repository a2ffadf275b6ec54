/*
 * Binds the layout_eat_time_view layout's views to final typed fields. inflate builds the tree and
 * hands its root to bind. bind looks up six children by id in order, takes the root itself as
 * layoutMeal, and either returns an instance with every field set or throws naming the first
 * missing id. layoutMeal and getRoot() therefore refer to one view.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class LayoutEatTimeViewBinding implements ViewBinding {
  /**
   * Private. getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgIsItTime;

  @NonNull
  public final ImageView imgMealType;

  /**
   * Not found by id: bind stores the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMeal;

  @NonNull
  public final TextView textCoinsCount;

  @NonNull
  public final TextView textMealTime;

  private LayoutEatTimeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgCoin, @NonNull ImageView imgIsItTime, @NonNull ImageView imgMealType,
      @NonNull ConstraintLayout layoutMeal, @NonNull TextView textCoinsCount,
      @NonNull TextView textMealTime) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgCoin = imgCoin;
    this.imgIsItTime = imgIsItTime;
    this.imgMealType = imgMealType;
    this.layoutMeal = layoutMeal;
    this.textCoinsCount = textCoinsCount;
    this.textMealTime = textMealTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEatTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEatTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater only derives layout params from the parent. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_eat_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEatTimeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception names the first missing view. If imgCoin
    // and textMealTime are both absent, the message reports imgCoin because it is checked earlier.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.imgIsItTime;
      ImageView imgIsItTime = ViewBindings.findChildViewById(rootView, id);
      if (imgIsItTime == null) {
        break missingId;
      }

      id = R.id.imgMealType;
      ImageView imgMealType = ViewBindings.findChildViewById(rootView, id);
      if (imgMealType == null) {
        break missingId;
      }

      // The root is reused by a cast rather than looked up, so id keeps R.id.imgMealType and no
      // break can happen at this step.
      ConstraintLayout layoutMeal = (ConstraintLayout) rootView;

      id = R.id.textCoinsCount;
      TextView textCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (textCoinsCount == null) {
        break missingId;
      }

      id = R.id.textMealTime;
      TextView textMealTime = ViewBindings.findChildViewById(rootView, id);
      if (textMealTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutMeal.
      return new LayoutEatTimeViewBinding((ConstraintLayout) rootView, imgBg, imgCoin, imgIsItTime,
          imgMealType, layoutMeal, textCoinsCount, textMealTime);
    }
    // Maps the int id still held from the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
