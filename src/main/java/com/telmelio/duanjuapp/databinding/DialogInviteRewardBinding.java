/*
 * Binds the views of R.layout.dialog_invite_reward to typed fields so callers can reach them
 * directly. An instance comes from either inflate method, which inflates the layout and passes the
 * new root to bind, or from bind on an existing tree. bind looks up seven child views by id in a
 * fixed order, then hands them with the root to the private constructor. The first view not found
 * stops it with an exception, so every field of a returned object is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class DialogInviteRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  /**
   * Bound to the id R.id.layout, not to an id named after the field.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toInviteTv;

  /**
   * Reached only from bind, once all seven views are found.
   */
  private DialogInviteRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView contentTv,
      @NonNull ConstraintLayout layout_2, @NonNull LinearLayout noResultLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull TextView toInviteTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.layout_2 = layout_2;
    this.noResultLayout = noResultLayout;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.toInviteTv = toInviteTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static DialogInviteRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this return the layout root rather than the parent,
    // and the layout root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_invite_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If all views are found but the root is not a ConstraintLayout, the cast in the return throws a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DialogInviteRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      LinearLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toInviteTv;
      TextView toInviteTv = ViewBindings.findChildViewById(rootView, id);
      if (toInviteTv == null) {
        break missingId;
      }

      return new DialogInviteRewardBinding((ConstraintLayout) rootView, closeIv, contentTv,
          layout_2, noResultLayout, recyclerView, titleTv, toInviteTv);
    }
    // The resource name, such as "com.telmelio.duanjuapp:id/recyclerView", is used instead of the
    // raw int so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order closeIv, contentTv, layout, noResultLayout,
    // recyclerView, titleTv, toInviteTv is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
