/*
 * Holds the dialog_speed_toast layout's single TextView, tvMoreSpeed, under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which checks the one id and wraps the
 * result.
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

/**
 * Binding for R.layout.dialog_speed_toast.
 */
public final class DialogSpeedToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoreSpeed;

  private DialogSpeedToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMoreSpeed) {
    this.rootView = rootView;
    this.tvMoreSpeed = tvMoreSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the addView below controls attachment. A parent
    // only supplies layout params, and asking to attach needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_speed_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is tv_more_speed while the field is tvMoreSpeed, so renaming the id in the
      // layout means updating this lookup and the field together.
      id = R.id.tv_more_speed;
      TextView tvMoreSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSpeed == null) {
        break missingId;
      }

      return new DialogSpeedToastBinding((ConstraintLayout) rootView, tvMoreSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
