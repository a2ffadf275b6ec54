/*
 * Binds the floating-window layout, giving typed fields for its eight named children: a
 * SurfaceView, a seek bar, a FrameLayout, a TextView and four ImageViews. inflate builds the view
 * tree from the layout resource and passes its root to bind, which resolves all eight ids in the
 * order the fields are declared before constructing the binding. Callers either hold a fully
 * populated binding or receive the exception from bind; no partly filled instance is returned.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class LayoutFloatingWindowBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backAppIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final FrameLayout openVipLayout;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Typed as SurfaceView, so callers reach its surface holder directly without casting.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvOpenVip;

  private LayoutFloatingWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backAppIv, @NonNull ImageView closeIv, @NonNull ImageView imgLoading,
      @NonNull FrameLayout openVipLayout, @NonNull ImageView playIv,
      @NonNull AppCompatSeekBar seekBar, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvOpenVip) {
    this.rootView = rootView;
    this.backAppIv = backAppIv;
    this.closeIv = closeIv;
    this.imgLoading = imgLoading;
    this.openVipLayout = openVipLayout;
    this.playIv = playIv;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
    this.tvOpenVip = tvOpenVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation: with no parent the root is returned unattached and its XML
    // layout_ attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root that bind
    // needs; the parent, if any, still supplies layout params. A true attachToParent must come
    // with a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path; because id is
    // assigned before each lookup, the message names the first missing child.
    missingId: {
      id = R.id.backAppIv;
      ImageView backAppIv = ViewBindings.findChildViewById(rootView, id);
      if (backAppIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.open_vip_layout;
      FrameLayout openVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipLayout == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new LayoutFloatingWindowBinding((ConstraintLayout) rootView, backAppIv, closeIv,
          imgLoading, openVipLayout, playIv, seekBar, surfaceView, tvOpenVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
