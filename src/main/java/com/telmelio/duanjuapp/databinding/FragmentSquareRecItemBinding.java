/*
 * Binds the fragment_square_rec_item layout to typed fields: a TextView named button, a loading
 * image, a no-result panel, a RecyclerView and a SmartRefreshLayout. These are the same ids and
 * types that FragmentSquareNewBinding binds, but they are looked up in this layout. inflate builds
 * the layout and hands its root to bind, and bind is the only caller of the private constructor.
 * bind resolves all five views up front and throws on the first one missing, so a returned binding
 * never has a null field.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable once constructed; the root is kept privately and exposed through getRoot.
 */
public final class FragmentSquareRecItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final AppCompatImageView loadingIv;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentSquareRecItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull AppCompatImageView loadingIv, @NonNull LinearLayout noResultLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.button = button;
    this.loadingIv = loadingIv;
    this.noResultLayout = noResultLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams, since attachToRoot is false; the addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.fragment_square_rec_item, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, because it is taken only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order button, loadingIv, noResultLayout, recyclerView, refreshLayout; if
   * noResultLayout is the first one absent, id holds R.id.noResultLayout at the break and the
   * message names it.
   */
  @NonNull
  public static FragmentSquareRecItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      AppCompatImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentSquareRecItemBinding((ConstraintLayout) rootView, button, loadingIv,
          noResultLayout, recyclerView, refreshLayout);
    }
    // Turns the id left by the failing lookup into its package:type/entry name; an id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
