/*
 * Holds typed references to the views of the activity_delete_account layout, among them the
 * editCode input and the getVerifyCodeTv and nextTv text views. inflate creates the view tree and
 * delegates to bind. bind resolves eight child views in a fixed order and constructs the binding
 * only when all are present. The first missing one ends the lookup and raises an exception with
 * its resource name.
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

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * In this layout barLayout must be a ConstraintLayout; declaring another widget type under the
   * id makes bind throw a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView getVerifyCodeTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView text1;

  /**
   * Stores the resolved views as given; being private, it is reachable only through bind, which
   * passes no null view.
   */
  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ConstraintLayout barLayout, @NonNull EditText editCode,
      @NonNull TextView getVerifyCodeTv, @NonNull TextView nextTv,
      @NonNull LinearLayout phoneLayout, @NonNull TextView phoneTv, @NonNull TextView text1) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.editCode = editCode;
    this.getVerifyCodeTv = getVerifyCodeTv;
    this.nextTv = nextTv;
    this.phoneLayout = phoneLayout;
    this.phoneTv = phoneTv;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // Attaching is done by hand after inflating with false; a true flag requires a non-null
    // parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.barLayout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.getVerifyCodeTv;
      TextView getVerifyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCodeTv == null) {
        break missingId;
      }

      // Example: if nextTv is absent, the four lookups before it have succeeded, id is
      // R.id.nextTv, and phoneLayout, phoneTv and text1 are never searched.
      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast adds the requirement that the
      // layout's top element is a ConstraintLayout.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, backIv, barLayout,
          editCode, getVerifyCodeTv, nextTv, phoneLayout, phoneTv, text1);
    }
    // Converts the id left by the failed lookup into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
