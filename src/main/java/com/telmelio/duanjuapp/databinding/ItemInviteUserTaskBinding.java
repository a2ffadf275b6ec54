/*
 * Binds the item_invite_user_task layout, whose only required child is lastCashTv under a
 * ConstraintLayout root. inflate creates the view and passes it to bind. bind succeeds only when
 * lastCashTv exists somewhere below the root; otherwise it throws NullPointerException carrying
 * that id's resource name.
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
 * Binding for R.layout.item_invite_user_task.
 */
public final class ItemInviteUserTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lastCashTv;

  private ItemInviteUserTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lastCashTv) {
    this.rootView = rootView;
    this.lastCashTv = lastCashTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned view equal to the
    // inflated item, so bind searches the item rather than the parent.
    View root = inflater.inflate(R.layout.item_invite_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lastCashTv;
      TextView lastCashTv = ViewBindings.findChildViewById(rootView, id);
      if (lastCashTv == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root element is not a ConstraintLayout.
      return new ItemInviteUserTaskBinding((ConstraintLayout) rootView, lastCashTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
