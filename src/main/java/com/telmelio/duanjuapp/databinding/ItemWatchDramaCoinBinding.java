/*
 * Wraps the item_watch_drama_coin layout in an object whose final fields point to its five child
 * views. Callers either inflate a new tree or bind an existing root. bind looks up each child by
 * id in a fixed order and throws with the resource name of the first one absent, so a returned
 * instance always has every field set.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ItemWatchDramaCoinBinding implements ViewBinding {
  /**
   * Private. getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCoinCount;

  @NonNull
  public final TextView textLightUp;

  @NonNull
  public final TextView textState;

  private ItemWatchDramaCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCoin, @NonNull ProgressBar progressBar,
      @NonNull TextView textCoinCount, @NonNull TextView textLightUp, @NonNull TextView textState) {
    this.rootView = rootView;
    this.layoutCoin = layoutCoin;
    this.progressBar = progressBar;
    this.textCoinCount = textCoinCount;
    this.textLightUp = textLightUp;
    this.textState = textState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchDramaCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so it has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchDramaCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives correct layout params.
    // Attaching happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_watch_drama_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchDramaCoinBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so if progressBar is missing while layoutCoin exists,
    // the break leaves R.id.progressBar in id for the message.
    missingId: {
      id = R.id.layoutCoin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textCoinCount;
      TextView textCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (textCoinCount == null) {
        break missingId;
      }

      id = R.id.textLightUp;
      TextView textLightUp = ViewBindings.findChildViewById(rootView, id);
      if (textLightUp == null) {
        break missingId;
      }

      id = R.id.textState;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type fails here
      // with ClassCastException.
      return new ItemWatchDramaCoinBinding((ConstraintLayout) rootView, layoutCoin, progressBar,
          textCoinCount, textLightUp, textState);
    }
    // Converts the stored int id to its full resource name so the NullPointerException text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
