/*
 * Gives typed access to the activity_feedback layout, which includes an editText input, numTv and
 * photoNumTv counters by id, a RecyclerView and a NestedScrollView. inflate turns the layout
 * resource into views and passes the root to bind. bind looks up eleven children in declaration
 * order and builds the binding only when all are present. Otherwise it throws with the resource
 * name of the first id that found nothing. The object holds view references only and shares
 * nothing between instances.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

/**
 * Instances come only from bind, because the constructor is private, so all eleven public fields
 * are non-null views of the same tree.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView photoNumTv;

  /**
   * Typed as RecyclerView, so the layout must place that widget under recyclerView, or bind fails
   * at the assignment with a ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared with the androidx NestedScrollView type, not the framework ScrollView, and the lookup
   * expects exactly that class or a subclass.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView total;

  /**
   * Copies the resolved views into final fields; the argument order mirrors the lookup order in
   * bind.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout barLayout, @NonNull TextView commitTv,
      @NonNull ConstraintLayout editLayout, @NonNull EditText editText, @NonNull TextView numTv,
      @NonNull TextView photoNumTv, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView text1, @NonNull TextView total) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.commitTv = commitTv;
    this.editLayout = editLayout;
    this.editText = editText;
    this.numTv = numTv;
    this.photoNumTv = photoNumTv;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build suitable layout params; the false flag
    // leaves attaching to the step below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and then needs a non-null parent; a null one throws
      // a NullPointerException here before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.barLayout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.commitTv;
      TextView commitTv = ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.editLayout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.photoNumTv;
      TextView photoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (photoNumTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: a layout without scrollView lets the eight lookups from backIv to recyclerView
      // succeed, leaves id at R.id.scrollView, and never searches text1 or total.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // All eleven lookups succeeded to get here; the cast further requires the root to be a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, backIv, barLayout, commitTv,
          editLayout, editText, numTv, photoNumTv, recyclerView, scrollView, text1, total);
    }
    // Looks up the name of the last id tried, which is the missing one because each id is assigned
    // before its search.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names that view so the layout mismatch can be located directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
