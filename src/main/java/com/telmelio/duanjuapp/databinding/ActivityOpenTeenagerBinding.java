/*
 * Wraps the activity_open_teenager layout and gives callers typed references to its nine
 * id-bearing child views plus the ConstraintLayout root. The usual path is inflate, which builds
 * the view tree detached and may add it to a parent, then bind, which looks up each child by id in
 * a fixed order. The private constructor is called only after every lookup has succeeded. Callers
 * must therefore go through inflate or bind, and bind needs a view whose root is a
 * ConstraintLayout.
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
 * Every field is final and is set once by the constructor, so a binding stays tied to the single
 * view tree it was built from.
 */
public final class ActivityOpenTeenagerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type from View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView openTeenagerTv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView xieyiTv;

  private ActivityOpenTeenagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agreeIv, @NonNull ImageView backIv, @NonNull ConstraintLayout barLayout,
      @NonNull ImageView imageView, @NonNull TextView openTeenagerTv, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView xieyiTv) {
    this.rootView = rootView;
    this.agreeIv = agreeIv;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.imageView = imageView;
    this.openTeenagerTv = openTeenagerTv;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.xieyiTv = xieyiTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false yields a detached tree that the caller can hand on,
    // for example to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_open_teenager, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenTeenagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of the labeled block with id still holding the failing resource
    // id: if agreeIv is found but backIv is not, id equals R.id.backIv when the message is built.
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

      id = R.id.barLayout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.openTeenagerTv;
      TextView openTeenagerTv = ViewBindings.findChildViewById(rootView, id);
      if (openTeenagerTv == null) {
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

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.xieyiTv;
      TextView xieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (xieyiTv == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new ActivityOpenTeenagerBinding((ConstraintLayout) rootView, agreeIv, backIv, barLayout,
          imageView, openTeenagerTv, text1, text2, text3, xieyiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
