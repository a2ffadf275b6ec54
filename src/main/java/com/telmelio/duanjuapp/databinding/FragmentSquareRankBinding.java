/*
 * Binds the fragment_square_rank layout to typed fields: a loading image, a TextView for the rank
 * rule, a RecyclerView, a SmartRefreshLayout and a TextView named text1. inflate builds the layout
 * and passes its root to bind, or callers pass an already inflated root to bind themselves. bind
 * resolves all five ids under the root before calling the private constructor. If any is missing,
 * it throws a NullPointerException naming the first absent id, and no instance is created.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The views are held in public final fields set once, so a binding always refers to the tree bind
 * was given.
 */
public final class FragmentSquareRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loadingIv;

  @NonNull
  public final TextView rankRuleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView text1;

  private FragmentSquareRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loadingIv, @NonNull TextView rankRuleTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.loadingIv = loadingIv;
    this.rankRuleTv = rankRuleTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams because attachToRoot is false; attachment
    // happens through the explicit addView instead.
    View root = inflater.inflate(R.layout.fragment_square_rank, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which id is reported: with rankRuleTv and text1 both absent, the
   * message names rankRuleTv because it is checked first.
   */
  @NonNull
  public static FragmentSquareRankBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loadingIv;
      AppCompatImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.rankRuleTv;
      TextView rankRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (rankRuleTv == null) {
        break missingId;
      }

      // Found by id under the root, not inside refreshLayout, so the binding itself does not
      // require the list to be nested in the refresh container.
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

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-ConstraintLayout root throws
      // ClassCastException once all five lookups have passed.
      return new FragmentSquareRankBinding((ConstraintLayout) rootView, loadingIv, rankRuleTv,
          recyclerView, refreshLayout, text1);
    }
    // The id left in place by the failing step is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
