/*
 * Inflates the dialog_booking layout and keeps typed references to its seven required child views,
 * so dialog code can reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order. It either builds one instance with all final
 * fields set or throws, naming the first id it could not find. getRoot returns the top-level
 * ConstraintLayout, which the caller uses as the dialog's content view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.telmelio.duanjuapp.R;

public final class DialogBookingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageLucky;

  @NonNull
  public final ImageView lineImg;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textBooking;

  @NonNull
  public final ImageView titleImg;

  private DialogBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageClose,
      @NonNull ImageView imageLucky, @NonNull ImageView lineImg, @NonNull TextView text,
      @NonNull TextView textBooking, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageClose = imageClose;
    this.imageLucky = imageLucky;
    this.lineImg = lineImg;
    this.text = text;
    this.textBooking = textBooking;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build the root's layout params from parent
    // without attaching it, and attaching is then done explicitly. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageLucky;
      ImageView imageLucky = ViewBindings.findChildViewById(rootView, id);
      if (imageLucky == null) {
        break missingId;
      }

      id = R.id.lineImg;
      ImageView lineImg = ViewBindings.findChildViewById(rootView, id);
      if (lineImg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textBooking;
      TextView textBooking = ViewBindings.findChildViewById(rootView, id);
      if (textBooking == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogBookingBinding((ConstraintLayout) rootView, animationView, imageClose,
          imageLucky, lineImg, text, textBooking, titleImg);
    }
    // Reached only by a break, so id holds the first missing child. For example, if imageLucky is
    // absent, animationView and imageClose were already found, and the message ends with
    // id/imageLucky.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
