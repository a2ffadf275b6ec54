/*
 * Binds the activity_teenager_main layout: a ConstraintLayout root with a FrameLayout, a
 * ConstraintLayout, and a RadioGroup alongside two RadioButtons. inflate builds the tree and
 * passes its root to bind. bind looks the children up by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The main field is not looked up but
 * set from the root itself, so main and getRoot() return the same object.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ActivityTeenagerMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RadioButton buttonMine;

  @NonNull
  public final RadioButton buttonSquare;

  /**
   * Found under the id frame_layout; the field name is that id in camel case.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Same object as rootView, set from the root in bind rather than found by id, so it can never be
   * the view reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioGroup radioGroup;

  private ActivityTeenagerMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RadioButton buttonMine,
      @NonNull RadioButton buttonSquare, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout main, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonMine = buttonMine;
    this.buttonSquare = buttonSquare;
    this.frameLayout = frameLayout;
    this.main = main;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since it is then used for addView. The
    // root is attached before bind runs, so it stays attached even if bind throws.
    View root = inflater.inflate(R.layout.activity_teenager_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonMine;
      RadioButton buttonMine = ViewBindings.findChildViewById(rootView, id);
      if (buttonMine == null) {
        break missingId;
      }

      id = R.id.buttonSquare;
      RadioButton buttonSquare = ViewBindings.findChildViewById(rootView, id);
      if (buttonSquare == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // No lookup here and id still holds R.id.frame_layout, so this step cannot cause a break; it
      // only casts the root, throwing ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new ActivityTeenagerMainBinding((ConstraintLayout) rootView, bottomLayout, buttonMine,
          buttonSquare, frameLayout, main, radioGroup);
    }
    // Example: a layout without radioGroup gets past the four earlier lookups and the main cast,
    // then reports the full resource name of R.id.radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
