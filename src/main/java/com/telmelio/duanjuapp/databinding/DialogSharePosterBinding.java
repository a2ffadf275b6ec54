/*
 * Binds the dialog_share_poster layout, which has fourteen required children. These are four image
 * views, a rounded-corner image view, text views for name, description and a rec string, a nested
 * ConstraintLayout, and five LinearLayout containers: doyin, itemLayout, savePicture, wx and
 * wxFriends. inflate builds the tree and passes its root to bind, which resolves each child by id
 * in a fixed order and constructs the holder only when all are present. The first absent child
 * aborts binding with a NullPointerException naming its id, so no partly bound instance is
 * returned.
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

import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.telmelio.duanjuapp.R;

public final class DialogSharePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout doyin;

  /**
   * Rounded-corner image view from the com.bytedance.sdk.open.aweme.ui package rather than a
   * framework ImageView.
   */
  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Holds the nested ConstraintLayout whose id is layout. The field name differs from the id, so
   * match it to the XML through R.id.layout, not layout_2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final TextView recStringTv;

  @NonNull
  public final LinearLayout savePicture;

  @NonNull
  public final LinearLayout wx;

  @NonNull
  public final LinearLayout wxFriends;

  /**
   * Parameters follow the same order as the fields above and the lookups in bind. A view added to
   * the layout needs a field, a parameter here and a lookup, kept in matching positions.
   */
  private DialogSharePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomIv, @NonNull ImageView closeIv, @NonNull TextView descTv,
      @NonNull LinearLayout doyin, @NonNull RoundCornerImageView imageView,
      @NonNull LinearLayout itemLayout, @NonNull ConstraintLayout layout_2,
      @NonNull ImageView logoIv, @NonNull TextView nameTv, @NonNull ImageView qrcodeIv,
      @NonNull TextView recStringTv, @NonNull LinearLayout savePicture, @NonNull LinearLayout wx,
      @NonNull LinearLayout wxFriends) {
    this.rootView = rootView;
    this.bottomIv = bottomIv;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.doyin = doyin;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.layout_2 = layout_2;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.qrcodeIv = qrcodeIv;
    this.recStringTv = recStringTv;
    this.savePicture = savePicture;
    this.wx = wx;
    this.wxFriends = wxFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomIv;
      ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.doyin;
      LinearLayout doyin = ViewBindings.findChildViewById(rootView, id);
      if (doyin == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup takes RoundCornerImageView from the assignment target. A view of
      // another class under this id therefore fails with a ClassCastException rather than
      // returning null.
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      // The local is named layout2 while the field is layout_2; both refer to the child with id
      // layout.
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.qrcodeIv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.recStringTv;
      TextView recStringTv = ViewBindings.findChildViewById(rootView, id);
      if (recStringTv == null) {
        break missingId;
      }

      id = R.id.savePicture;
      LinearLayout savePicture = ViewBindings.findChildViewById(rootView, id);
      if (savePicture == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wxFriends;
      LinearLayout wxFriends = ViewBindings.findChildViewById(rootView, id);
      if (wxFriends == null) {
        break missingId;
      }

      return new DialogSharePosterBinding((ConstraintLayout) rootView, bottomIv, closeIv, descTv,
          doyin, imageView, itemLayout, layout2, logoIv, nameTv, qrcodeIv, recStringTv,
          savePicture, wx, wxFriends);
    }
    // For example, if every lookup through imageView succeeded but itemLayout was absent, id still
    // equals R.id.itemLayout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
