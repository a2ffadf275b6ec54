/*
 * Exposes the eight child views of the item_inivite_task layout as public final fields under a
 * ConstraintLayout root. inflate builds the hierarchy and always ends in bind. bind resolves the
 * views in declaration order and stops at the first absent id, reporting it by resource name in a
 * NullPointerException. Each field is assigned once in the private constructor, so a binding stays
 * tied to the single view tree it was bound against.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

/**
 * Binding for R.layout.item_inivite_task.
 */
public final class ItemIniviteTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView inviteTv;

  /**
   * Typed as plain View, so whatever widget the layout gives this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final ImageView typeIv;

  /**
   * Arguments arrive in the order bind resolves them. Swapping two TextView parameters would still
   * compile but would bind views to the wrong fields.
   */
  private ItemIniviteTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull TextView inviteTv, @NonNull View line, @NonNull TextView rewardTv,
      @NonNull TextView tagTv, @NonNull TextView titleTv, @NonNull ImageView typeImage,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.inviteTv = inviteTv;
    this.line = line;
    this.rewardTv = rewardTv;
    this.tagTv = tagTv;
    this.titleTv = titleTv;
    this.typeImage = typeImage;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Used when no container is known; the same as the three-argument form with a null parent and no
   * attachment.
   */
  @NonNull
  public static ItemIniviteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIniviteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters, and the add is done
    // explicitly below. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_inivite_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIniviteTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the failed
    // view. If both tagTv and typeIv were absent, only tagTv is reported, because it is checked
    // first.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.inviteTv;
      TextView inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rewardTv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      return new ItemIniviteTaskBinding((ConstraintLayout) rootView, descTv, inviteTv, line,
          rewardTv, tagTv, titleTv, typeImage, typeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
