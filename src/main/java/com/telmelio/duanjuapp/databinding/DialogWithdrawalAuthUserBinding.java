/*
 * Binds the dialog_withdrawal_auth_user layout to four typed child fields under a LinearLayout
 * root. Both inflate overloads end in bind, which finds the children in order and either returns a
 * fully populated binding or throws, naming the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class DialogWithdrawalAuthUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textAuthOtherUserInfo;

  @NonNull
  public final TextView textAuthUserInfo;

  private DialogWithdrawalAuthUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull ImageView imgClose,
      @NonNull TextView textAuthOtherUserInfo, @NonNull TextView textAuthUserInfo) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.imgClose = imgClose;
    this.textAuthOtherUserInfo = textAuthOtherUserInfo;
    this.textAuthUserInfo = textAuthUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalAuthUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalAuthUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; adding the root to it
    // happens separately below and only on request.
    View root = inflater.inflate(R.layout.dialog_withdrawal_auth_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalAuthUserBinding bind(@NonNull View rootView) {
    // Remembers the last looked-up id so a missing view can be named in the exception.
    int id;
    // Lookups run confirmTv, imgClose, textAuthOtherUserInfo, then textAuthUserInfo; a miss on any
    // one skips the rest and the constructor call.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.textAuthOtherUserInfo;
      TextView textAuthOtherUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (textAuthOtherUserInfo == null) {
        break missingId;
      }

      id = R.id.textAuthUserInfo;
      TextView textAuthUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (textAuthUserInfo == null) {
        break missingId;
      }

      // With all four children resolved, the root is cast to LinearLayout, which fails with
      // ClassCastException if the layout's root is another type.
      return new DialogWithdrawalAuthUserBinding((LinearLayout) rootView, confirmTv, imgClose,
          textAuthOtherUserInfo, textAuthUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partly bound
    // dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
