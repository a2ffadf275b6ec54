/*
 * Binds the activity_verify_code layout: a ConstraintLayout root with twelve required children,
 * among them two EditTexts, two LinearLayouts, three ImageViews, three TextViews and two plain
 * Views. inflate builds the tree from R.layout.activity_verify_code and passes the root to bind.
 * bind finds each child by id in a fixed order and only then builds the binding through its
 * private constructor. The first id with no matching view ends the lookups and surfaces as a
 * NullPointerException carrying that id's resource name, so a binding never exists with a null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView getCodeTv;

  /**
   * Held as a plain View, so any view class under id line1 satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Found under id tv_user_login_message; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView tvUserLoginMessage;

  /**
   * Private; bind is the only caller and passes children already checked for null.
   */
  private ActivityVerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agreeIv,
      @NonNull ImageView backIv, @NonNull EditText codeEdit, @NonNull LinearLayout codeLayout,
      @NonNull TextView getCodeTv, @NonNull View line1, @NonNull View line2,
      @NonNull TextView loginTv, @NonNull ImageView logoIv, @NonNull EditText phoneEdit,
      @NonNull LinearLayout phoneLayout, @NonNull TextView tvUserLoginMessage) {
    this.rootView = rootView;
    this.agreeIv = agreeIv;
    this.backIv = backIv;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.getCodeTv = getCodeTv;
    this.line1 = line1;
    this.line2 = line2;
    this.loginTv = loginTv;
    this.logoIv = logoIv;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.tvUserLoginMessage = tvUserLoginMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the next step, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      // Attached before bind, so if bind throws the root remains in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: a layout lacking phoneEdit passes the first nine lookups, breaks with id =
    // R.id.phoneEdit, and never looks up phoneLayout or tv_user_login_message.
    missingId: {
      id = R.id.agreeIv;
      ImageView agreeIv = ViewBindings.findChildViewById(rootView, id);
      if (agreeIv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.getCodeTv;
      TextView getCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_login_message;
      TextView tvUserLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLoginMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityVerifyCodeBinding((ConstraintLayout) rootView, agreeIv, backIv, codeEdit,
          codeLayout, getCodeTv, line1, line2, loginTv, logoIv, phoneEdit, phoneLayout,
          tvUserLoginMessage);
    }
    // The message uses the full resource name (package:id/entry) rather than the number, so the
    // missing view can be identified from the stack trace alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
