/*
 * Binds the views of the verify-code dialog layout into one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Callers either use inflate, which
 * inflates the layout and hands the root to bind, or call bind directly on a root that is already
 * inflated. bind resolves every child and only then calls the private constructor, so an instance
 * never exists with a missing view. The object holds no state beyond these references, and getRoot
 * returns the LinearLayout that bind received.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ActivityVerifyCodeDialogBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtVerifyCode;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvUserLoginMessage;

  @NonNull
  public final TextView tvVerifyCodeLogin;

  @NonNull
  public final View viewSpace;

  /**
   * Private so that bind is the only way in; it stores the references without checking them and
   * relies on bind having already rejected nulls.
   */
  private ActivityVerifyCodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPhone, @NonNull EditText edtVerifyCode, @NonNull ImageView ivAgree,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContent, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvUserLoginMessage, @NonNull TextView tvVerifyCodeLogin,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtVerifyCode = edtVerifyCode;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvUserLoginMessage = tvUserLoginMessage;
    this.tvVerifyCodeLogin = tvVerifyCodeLogin;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done by the addView call below, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_verify_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id set to the first view in
    // this order that was not found, e.g. iv_agree when both edit fields exist but that image does
    // not.
    missingId: {
      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_verify_code;
      EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_user_login_message;
      TextView tvUserLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLoginMessage == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_login;
      TextView tvVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeLogin == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after every child has already been found.
      return new ActivityVerifyCodeDialogBinding((LinearLayout) rootView, edtPhone, edtVerifyCode,
          ivAgree, ivBack, llContent, tvGetVerifyCode, tvUserLoginMessage, tvVerifyCodeLogin,
          viewSpace);
    }
    // Resource names have the form package:type/entry, e.g. com.telmelio.duanjuapp:id/edt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names exactly one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
