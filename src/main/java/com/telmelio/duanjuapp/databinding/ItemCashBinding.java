/*
 * Binds item_cash, keeping its ConstraintLayout root, a LinearLayout and four TextViews in final
 * fields. bind checks the five ids in declaration order and builds the binding only when all of
 * them exist. Either inflate overload inflates the layout and passes its root to bind. getRoot
 * returns the same root view that bind received.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ItemCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textCashCount;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textYuan;

  /**
   * Four TextView parameters come in a row, so their order must match the bind call, since a swap
   * would still type-check.
   */
  private ItemCashBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutItem,
      @NonNull TextView textCashCount, @NonNull TextView textMessage, @NonNull TextView textTag,
      @NonNull TextView textYuan) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.textCashCount = textCashCount;
    this.textMessage = textMessage;
    this.textTag = textTag;
    this.textYuan = textYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the XML root are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if textMessage is missing, layoutItem and textCashCount are found first. id then
    // holds R.id.textMessage when the break runs, so textTag and textYuan are never looked up.
    missingId: {
      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.textCashCount;
      TextView textCashCount = ViewBindings.findChildViewById(rootView, id);
      if (textCashCount == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.textYuan;
      TextView textYuan = ViewBindings.findChildViewById(rootView, id);
      if (textYuan == null) {
        break missingId;
      }

      return new ItemCashBinding((ConstraintLayout) rootView, layoutItem, textCashCount,
          textMessage, textTag, textYuan);
    }
    // Turns the int id into its resource name, in the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
