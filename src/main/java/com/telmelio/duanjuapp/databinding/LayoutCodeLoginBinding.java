/*
 * Binds the layout_code_login layout, a ConstraintLayout root with one required TextView child,
 * codeLoginTv. inflate builds the tree and passes it to bind. bind either returns the binding or
 * throws with the id's resource name when that view is absent.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class LayoutCodeLoginBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeLoginTv;

  private LayoutCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeLoginTv) {
    this.rootView = rootView;
    this.codeLoginTv = codeLoginTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so the parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means codeLoginTv was not found.
    missingId: {
      id = R.id.codeLoginTv;
      TextView codeLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (codeLoginTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutCodeLoginBinding((ConstraintLayout) rootView, codeLoginTv);
    }
    // Converts the int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
