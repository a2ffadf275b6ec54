/*
 * Binds the fragment_teenager_mine layout to typed fields: a bar layout, a TextView named
 * closeTeenagerTv, an image and two text views. inflate builds the layout and passes its root to
 * bind, and bind is the only caller of the private constructor. bind checks every id under the
 * root before building the object, and throws a NullPointerException naming the first one absent.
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
 * The fields are fixed at construction, so the binding stays tied to the one view tree bind
 * received.
 */
public final class FragmentTeenagerMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final TextView closeTeenagerTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Only bind calls this, once all five views are found, so the fields are non-null.
   */
  private FragmentTeenagerMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull TextView closeTeenagerTv,
      @NonNull ImageView imageView, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.closeTeenagerTv = closeTeenagerTv;
    this.imageView = imageView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenagerMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenagerMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; the explicit addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_teenager_mine, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, so parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run barLayout, closeTeenagerTv, imageView, text1, text2; if both text views are
   * missing, only text1 is named because it is checked first.
   */
  @NonNull
  public static FragmentTeenagerMineBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.barLayout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.closeTeenagerTv;
      TextView closeTeenagerTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTeenagerTv == null) {
        break missingId;
      }

      // Looked up as a plain ImageView, whereas FragmentSquareBinding's imageView is a
      // ShapeableImageView; each binding's type applies only to its own layout, even where the id
      // name is the same.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentTeenagerMineBinding((ConstraintLayout) rootView, barLayout,
          closeTeenagerTv, imageView, text1, text2);
    }
    // Turns the id held at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
