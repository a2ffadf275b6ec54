/*
 * Wraps the activity_player_show layout, exposing a FrameLayout content area, a LinearLayout and a
 * TextView next to the ConstraintLayout root. inflate builds the tree detached, optionally adds it
 * to a parent, then calls bind. bind resolves the three views by id and builds the binding only
 * when none is missing. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ActivityPlayerShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is the camel-case form of the fl_content resource id, so searching the layout
   * for flContent will not find it.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout tempLayout;

  @NonNull
  public final TextView tempTextView;

  private ActivityPlayerShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout tempLayout,
      @NonNull TextView tempTextView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tempLayout = tempLayout;
    this.tempTextView = tempTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, which bind casts to
    // ConstraintLayout; attaching happens separately.
    View root = inflater.inflate(R.layout.activity_player_show, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id set to the failed lookup; if tempLayout is missing, the message names
    // tempLayout, and tempTextView is never searched.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tempLayout;
      LinearLayout tempLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.tempTextView;
      TextView tempTextView = ViewBindings.findChildViewById(rootView, id);
      if (tempTextView == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; otherwise the cast throws even though
      // all three children were found.
      return new ActivityPlayerShowBinding((ConstraintLayout) rootView, flContent, tempLayout,
          tempTextView);
    }
    // Reached only after a break; getResourceName gives the readable package:type/entry name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
