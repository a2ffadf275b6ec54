/*
 * Wraps an inflated item_square_video_pic layout whose only exposed view is its root
 * ConstraintLayout, so bind needs no id lookups. Both inflate overloads inflate without attaching,
 * add the view to the parent only when asked, then call bind.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telmelio.duanjuapp.R;

/**
 * Binding for R.layout.item_square_video_pic.
 */
public final class ItemSquareVideoPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSquareVideoPicBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareVideoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareVideoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_square_video_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareVideoPicBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root fails here with the message rootView, and a root that
    // is not a ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSquareVideoPicBinding((ConstraintLayout) rootView);
  }
}
