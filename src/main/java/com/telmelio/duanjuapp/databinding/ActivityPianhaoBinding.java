/*
 * Wraps the activity_pianhao layout and gives typed access to twelve id-bearing views: text
 * labels, a CardView, a nested ConstraintLayout bar, two RecyclerViews and two untyped View
 * entries. inflate creates the tree detached, optionally adds it to a parent, and passes it to
 * bind. bind looks up every view in a fixed order and builds the binding only when all are
 * present. A missing view ends binding with a NullPointerException that names its resource.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

/**
 * Immutable after construction; the only way to obtain an instance is through inflate or bind,
 * which guarantee all references are non-null.
 */
public final class ActivityPianhaoBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower ConstraintLayout type; bind casts the incoming view to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView category;

  /**
   * Declared as a plain View, so bind accepts whatever widget the layout places under this id; a
   * caller that needs widget-specific methods must cast.
   */
  @NonNull
  public final View manView;

  @NonNull
  public final RecyclerView recyclerViewAge;

  /**
   * A second RecyclerView with its own id, distinct from recyclerViewAge, so the two lists are
   * configured independently.
   */
  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView topText;

  /**
   * Like manView, typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View womanView;

  private ActivityPianhaoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull ImageView backIv, @NonNull ConstraintLayout barLayout, @NonNull CardView cardView,
      @NonNull TextView category, @NonNull View manView, @NonNull RecyclerView recyclerViewAge,
      @NonNull RecyclerView recyclerViewCategory, @NonNull TextView saveTv, @NonNull TextView sex,
      @NonNull TextView topText, @NonNull View womanView) {
    this.rootView = rootView;
    this.age = age;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.cardView = cardView;
    this.category = category;
    this.manView = manView;
    this.recyclerViewAge = recyclerViewAge;
    this.recyclerViewCategory = recyclerViewCategory;
    this.saveTv = saveTv;
    this.sex = sex;
    this.topText = topText;
    this.womanView = womanView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPianhaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, producing a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself instead of the parent, so
    // bind receives the view it must cast.
    View root = inflater.inflate(R.layout.activity_pianhao, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPianhaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks out with id set to the view just searched; for example, a layout
    // lacking recyclerViewAge stops here with id equal to R.id.recyclerViewAge, and later views
    // are not examined.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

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

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.manView;
      View manView = ViewBindings.findChildViewById(rootView, id);
      if (manView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAge;
      RecyclerView recyclerViewAge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAge == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.womanView;
      View womanView = ViewBindings.findChildViewById(rootView, id);
      if (womanView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only at this point, so a layout with a different
      // root type fails after all lookups succeed.
      return new ActivityPianhaoBinding((ConstraintLayout) rootView, age, backIv, barLayout,
          cardView, category, manView, recyclerViewAge, recyclerViewCategory, saveTv, sex, topText,
          womanView);
    }
    // Reached only by a break; getResourceName maps the stored id to its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
