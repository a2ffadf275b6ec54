/*
 * Binds the activity_delete_account_commit layout to typed fields, among them the editReason
 * input, the confirmTv text view and the tipsIv image in tipsLayout's id set. inflate builds the
 * tree from the layout and passes the root to bind. bind finds eight child views one after another
 * and stops at the first absent id with an exception naming it. Only a fully resolved set reaches
 * the private constructor, so a returned binding has every field filled.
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

public final class ActivityDeleteAccountCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Must be a ConstraintLayout in this layout; a different widget under barLayout fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView tipsIv;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * Only stores the views; order and count match the arguments bind passes, so adding a view means
   * changing the fields, this constructor and bind together.
   */
  private ActivityDeleteAccountCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ConstraintLayout barLayout,
      @NonNull TextView confirmTv, @NonNull EditText editReason, @NonNull TextView reason,
      @NonNull TextView text1, @NonNull ImageView tipsIv, @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.confirmTv = confirmTv;
    this.editReason = editReason;
    this.reason = reason;
    this.text1 = text1;
    this.tipsIv = tipsIv;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the explicit addView below is the only
    // attach and it happens at most once.
    View root = inflater.inflate(R.layout.activity_delete_account_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened here, so if bind throws, parent keeps the added root.
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountCommitBinding bind(@NonNull View rootView) {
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

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.editReason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      // Example: without a reason view, backIv, barLayout, confirmTv and editReason are found
      // first, id becomes R.id.reason, and text1, tipsIv and tipsLayout are skipped.
      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tipsIv;
      ImageView tipsIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsIv == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found and throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivityDeleteAccountCommitBinding((ConstraintLayout) rootView, backIv, barLayout,
          confirmTv, editReason, reason, text1, tipsIv, tipsLayout);
    }
    // The stored id is the one whose lookup returned null, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with that name; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
