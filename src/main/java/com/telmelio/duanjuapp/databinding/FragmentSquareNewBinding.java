/*
 * Binds the fragment_square_new layout to typed fields: a TextView named button, a loading image,
 * a no-result panel, a RecyclerView and a SmartRefreshLayout. inflate builds the layout and passes
 * its root to bind, and bind is the only caller of the private constructor. bind looks up all five
 * views by id before constructing anything, and stops at the first one missing.
 * FragmentSquareRecItemBinding binds the same five ids with the same types, against its own
 * layout.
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
 * Immutable once built; the root is kept privately and exposed only through getRoot.
 */
public final class FragmentSquareNewBinding implements ViewBinding {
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

  /**
   * Reached only from bind once all five lookups succeed, so every field is non-null.
   */
  private FragmentSquareNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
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
    // The cast to ConstraintLayout was done in bind, so this returns the root without any check.
    return rootView;
  }

  @NonNull
  public static FragmentSquareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams here; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_square_new, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent even though the
      // parameter is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing view in the order button, loadingIv, noResultLayout,
   * recyclerView, refreshLayout; for example, without loadingIv the message names loadingIv
   * whether or not the later three exist.
   */
  @NonNull
  public static FragmentSquareNewBinding bind(@NonNull View rootView) {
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

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all five lookups have succeeded.
      return new FragmentSquareNewBinding((ConstraintLayout) rootView, button, loadingIv,
          noResultLayout, recyclerView, refreshLayout);
    }
    // getResourceName turns the id held at the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
