/*
 * Wraps the fragment_watch_drama layout, holding its ConstraintLayout root plus a RecyclerView and
 * four TextViews as final fields. Either inflate overload ends in bind. bind finds the five
 * children by id in declaration order and builds the binding only when none is missing; otherwise
 * it throws with the missing id's resource name.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class FragmentWatchDramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCoins;

  @NonNull
  public final TextView textGetCoin;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  /**
   * Every field is assigned once here and never reassigned, so a binding points at the same views
   * for its whole life.
   */
  private FragmentWatchDramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textCoins,
      @NonNull TextView textGetCoin, @NonNull TextView textInfo, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textCoins = textCoins;
    this.textGetCoin = textGetCoin;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root of the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_watch_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchDramaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Apart from the successful return, every path through this labelled block ends at a break.
    // Any break falls through to the exception below, with id naming the view that failed.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textCoins;
      TextView textCoins = ViewBindings.findChildViewById(rootView, id);
      if (textCoins == null) {
        break missingId;
      }

      id = R.id.textGetCoin;
      TextView textGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (textGetCoin == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentWatchDramaBinding((ConstraintLayout) rootView, recyclerView, textCoins,
          textGetCoin, textInfo, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
