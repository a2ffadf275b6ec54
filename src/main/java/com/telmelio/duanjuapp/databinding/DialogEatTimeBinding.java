/*
 * Binds the dialog_eat_time layout: a ConstraintLayout root holding four EatTimeViewLayout rows
 * for breakfast, lunch, dinner and night snack, plus a SwitchCompat, two TextViews and four
 * ImageViews. Callers get an instance from inflate or, for a tree already inflated, straight from
 * bind. bind checks all eleven children in declaration order and stops at the first one absent.
 * The fields are final and non-null, so once construction succeeds every reference can be used
 * without checks.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.telmelio.duanjuapp.coins.eatTime.EatTimeViewLayout;

public final class DialogEatTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image01;

  @NonNull
  public final ImageView image02;

  @NonNull
  public final ImageView image03;

  @NonNull
  public final ImageView imgClose;

  /**
   * The four meal rows share the custom EatTimeViewLayout type, so code that configures one row
   * can be applied to the others by field.
   */
  @NonNull
  public final EatTimeViewLayout layoutBreakfast;

  @NonNull
  public final EatTimeViewLayout layoutDinner;

  @NonNull
  public final EatTimeViewLayout layoutLunch;

  @NonNull
  public final EatTimeViewLayout layoutNightSnack;

  @NonNull
  public final SwitchCompat switchRemind;

  @NonNull
  public final TextView textEatDays;

  @NonNull
  public final TextView textSignEatCoin;

  private DialogEatTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image01,
      @NonNull ImageView image02, @NonNull ImageView image03, @NonNull ImageView imgClose,
      @NonNull EatTimeViewLayout layoutBreakfast, @NonNull EatTimeViewLayout layoutDinner,
      @NonNull EatTimeViewLayout layoutLunch, @NonNull EatTimeViewLayout layoutNightSnack,
      @NonNull SwitchCompat switchRemind, @NonNull TextView textEatDays,
      @NonNull TextView textSignEatCoin) {
    this.rootView = rootView;
    this.image01 = image01;
    this.image02 = image02;
    this.image03 = image03;
    this.imgClose = imgClose;
    this.layoutBreakfast = layoutBreakfast;
    this.layoutDinner = layoutDinner;
    this.layoutLunch = layoutLunch;
    this.layoutNightSnack = layoutNightSnack;
    this.switchRemind = switchRemind;
    this.textEatDays = textEatDays;
    this.textSignEatCoin = textSignEatCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only lets the inflater derive layout params; attachment is done by
    // the addView call. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_eat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEatTimeBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.image01;
      ImageView image01 = ViewBindings.findChildViewById(rootView, id);
      if (image01 == null) {
        break missingId;
      }

      id = R.id.image02;
      ImageView image02 = ViewBindings.findChildViewById(rootView, id);
      if (image02 == null) {
        break missingId;
      }

      id = R.id.image03;
      ImageView image03 = ViewBindings.findChildViewById(rootView, id);
      if (image03 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutBreakfast;
      // The lookup's result is cast to the field type at this assignment. The view with this id
      // must be an EatTimeViewLayout or a subclass, or a ClassCastException is thrown here rather
      // than a missing-view error.
      EatTimeViewLayout layoutBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreakfast == null) {
        break missingId;
      }

      // Lookups follow field order, which is alphabetical by name, not meal order. So dinner is
      // checked before lunch, and this decides which id a failure reports when several are absent.
      id = R.id.layoutDinner;
      EatTimeViewLayout layoutDinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutDinner == null) {
        break missingId;
      }

      id = R.id.layoutLunch;
      EatTimeViewLayout layoutLunch = ViewBindings.findChildViewById(rootView, id);
      if (layoutLunch == null) {
        break missingId;
      }

      id = R.id.layoutNightSnack;
      EatTimeViewLayout layoutNightSnack = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightSnack == null) {
        break missingId;
      }

      id = R.id.switchRemind;
      // SwitchCompat is the AppCompat switch; a view of any other class under this id fails the
      // assignment with ClassCastException.
      SwitchCompat switchRemind = ViewBindings.findChildViewById(rootView, id);
      if (switchRemind == null) {
        break missingId;
      }

      id = R.id.textEatDays;
      TextView textEatDays = ViewBindings.findChildViewById(rootView, id);
      if (textEatDays == null) {
        break missingId;
      }

      id = R.id.textSignEatCoin;
      TextView textSignEatCoin = ViewBindings.findChildViewById(rootView, id);
      if (textSignEatCoin == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly, because several share a
      // type and a swap would still compile. The root must be a ConstraintLayout for the cast to
      // succeed.
      return new DialogEatTimeBinding((ConstraintLayout) rootView, image01, image02, image03,
          imgClose, layoutBreakfast, layoutDinner, layoutLunch, layoutNightSnack, switchRemind,
          textEatDays, textSignEatCoin);
    }
    // For example, if switchRemind is missing, the eight lookups before it succeeded, id still
    // holds R.id.switchRemind, and the message ends with id/switchRemind; textEatDays and
    // textSignEatCoin are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
