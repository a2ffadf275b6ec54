/*
 * Holds the dialog_update_success layout's confirmTv and progressBar under a ConstraintLayout
 * root. inflate creates the view tree and defers to bind, which checks both ids before building
 * the binding. Either path therefore yields a binding with both fields set.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

/**
 * Binding for R.layout.dialog_update_success.
 */
public final class DialogUpdateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ProgressBar progressBar;

  private DialogUpdateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload takes no parent, so the root has no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself rather than the parent. The
    // addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateSuccessBinding bind(@NonNull View rootView) {
    int id;
    // confirmTv is looked up before progressBar, and the first missing one is the only one
    // reported.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogUpdateSuccessBinding((ConstraintLayout) rootView, confirmTv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
