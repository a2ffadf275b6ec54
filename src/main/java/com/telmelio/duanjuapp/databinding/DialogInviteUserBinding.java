/*
 * Binds the views of R.layout.dialog_invite_user to typed fields. The two inflate methods inflate
 * the layout and pass the new root to bind, which can also be called on a tree the caller already
 * has. bind finds nine child views by id in a fixed order and passes them with the root to the
 * private constructor. When a view is absent it throws, so a returned binding holds a view in
 * every field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class DialogInviteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView inviteCodeTv;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Holds the view with id R.id.layout; the field name and the id differ.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final LinearLayout scan;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout wx;

  /**
   * Called only by bind after every lookup returned a view, so all arguments are non-null.
   */
  private DialogInviteUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView inviteCodeTv, @NonNull LinearLayout itemLayout,
      @NonNull ConstraintLayout layout_2, @NonNull ImageView qrcodeIv, @NonNull LinearLayout save,
      @NonNull LinearLayout scan, @NonNull TextView title, @NonNull LinearLayout wx) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.inviteCodeTv = inviteCodeTv;
    this.itemLayout = itemLayout;
    this.layout_2 = layout_2;
    this.qrcodeIv = qrcodeIv;
    this.save = save;
    this.scan = scan;
    this.title = title;
    this.wx = wx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching, so the root comes back
   * detached.
   */
  @NonNull
  public static DialogInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for the root's layout params. attachToRoot false
    // keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_invite_user, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The success path casts rootView to ConstraintLayout, so the root of the tree must be one.
   */
  @NonNull
  public static DialogInviteUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.inviteCodeTv;
      TextView inviteCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.qrcodeIv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scan;
      LinearLayout scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // Every lookup has matched by this point.
      return new DialogInviteUserBinding((ConstraintLayout) rootView, closeIv, inviteCodeTv,
          itemLayout, layout_2, qrcodeIv, save, scan, title, wx);
    }
    // The message carries the full name, for example "com.telmelio.duanjuapp:id/qrcodeIv".
    String missingId = rootView.getResources().getResourceName(id);
    // With both save and wx absent, for example, save is checked first and is the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
