/*
 * Wraps one inflated fragment_teenager_square layout and exposes seven of its child views as final
 * fields, so they are looked up once instead of on every use. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves each child by id in a fixed order and
 * constructs the binding only when all of them are present. bind can also be called directly on a
 * tree inflated elsewhere. A missing child ends in a NullPointerException naming the first absent
 * id.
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

public final class FragmentTeenagerSquareBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final AppCompatImageView loadingIv;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private so instances come only from bind, which passes a non-null view found under rootView
   * for every argument.
   */
  private FragmentTeenagerSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull TextView button, @NonNull TextView exitTv,
      @NonNull AppCompatImageView loadingIv, @NonNull LinearLayout noResultLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.button = button;
    this.exitTv = exitTv;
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
  public static FragmentTeenagerSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root are not applied, so the caller
    // must give it layout params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenagerSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it. attachToRoot is
    // false, so the inflater never adds the view itself and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_teenager_square, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because this call goes through it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenagerSquareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so when a check breaks out of this block,
    // id still holds the id that was not found.
    missingId: {
      id = R.id.barLayout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.exitTv;
      TextView exitTv = ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type
      // passed to bind throws ClassCastException here.
      return new FragmentTeenagerSquareBinding((ConstraintLayout) rootView, barLayout, button,
          exitTv, loadingIv, noResultLayout, recyclerView, refreshLayout);
    }
    // Example: if barLayout and button are found but exitTv is not, the break leaves id at
    // R.id.exitTv, so the message ends with a name of the form package:id/exitTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
