/*
 * Holds typed references to the camera, cancel and select-photo text views of
 * dialog_select_photo_type, so callers can wire them without their own lookups. Both inflate
 * overloads end in bind, which checks the children in the order camera, cancel, select photo and
 * stops at the first absent one. The one-argument overload inflates with no parent and no
 * attachment.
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

public final class DialogSelectPhotoTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView selectPhotoTv;

  private DialogSelectPhotoTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cameraTv, @NonNull TextView cancelTv, @NonNull TextView selectPhotoTv) {
    this.rootView = rootView;
    this.cameraTv = cameraTv;
    this.cancelTv = cancelTv;
    this.selectPhotoTv = selectPhotoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_photo_type, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; addView without an index appends the root as the
      // last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cameraTv;
      TextView cameraTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.selectPhotoTv;
      TextView selectPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoTv == null) {
        break missingId;
      }

      // Every public field is set here, because each earlier null check would have left the block
      // first.
      return new DialogSelectPhotoTypeBinding((ConstraintLayout) rootView, cameraTv, cancelTv,
          selectPhotoTv);
    }
    // id still holds the value assigned just before the failed lookup. For example, if cameraTv
    // was found but cancelTv was not, it equals R.id.cancelTv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
