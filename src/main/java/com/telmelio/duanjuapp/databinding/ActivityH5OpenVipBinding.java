/*
 * Wraps the activity_h5_open_vip layout, a WebView with a close ImageView, as typed fields.
 * inflate builds the tree and forwards its root to bind. bind finds both children or throws for
 * the first one missing.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ActivityH5OpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the framework WebView, so the layout must declare that widget, or a subclass, under
   * the webview id.
   */
  @NonNull
  public final WebView webview;

  private ActivityH5OpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5OpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5OpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done separately when
    // requested.
    View root = inflater.inflate(R.layout.activity_h5_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5OpenVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The resource id iv_close maps to the field ivClose; renaming the id requires changing this
      // lookup.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Both children were found, and the root must itself be a ConstraintLayout, or the cast
      // throws.
      return new ActivityH5OpenVipBinding((ConstraintLayout) rootView, ivClose, webview);
    }
    // If iv_close is absent, id still holds it, so the message names that id and webview is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
