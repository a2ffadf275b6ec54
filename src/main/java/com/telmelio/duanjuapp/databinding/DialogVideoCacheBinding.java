/*
 * Holds the dialog_video_cache layout's closeTv and two RecyclerViews, recyclerViewJuji and
 * recyclerViewJujiTab, under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which finds the three ids in turn and builds the binding only if all exist. The binding
 * exposes the RecyclerViews but sets no adapter or layout manager on them.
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

/**
 * Binding for R.layout.dialog_video_cache.
 */
public final class DialogVideoCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final RecyclerView recyclerViewJuji;

  @NonNull
  public final RecyclerView recyclerViewJujiTab;

  private DialogVideoCacheBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeTv,
      @NonNull RecyclerView recyclerViewJuji, @NonNull RecyclerView recyclerViewJujiTab) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.recyclerViewJuji = recyclerViewJuji;
    this.recyclerViewJujiTab = recyclerViewJujiTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's own root, which bind expects.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCacheBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id naming that view. For example, a layout missing
    // recyclerViewJujiTab fails on the third lookup after the first two succeed.
    missingId: {
      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.recyclerViewJuji;
      RecyclerView recyclerViewJuji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJuji == null) {
        break missingId;
      }

      id = R.id.recyclerViewJujiTab;
      RecyclerView recyclerViewJujiTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJujiTab == null) {
        break missingId;
      }

      // The two RecyclerView arguments have the same type, so swapping them would still compile;
      // their order must follow the constructor.
      return new DialogVideoCacheBinding((ConstraintLayout) rootView, closeTv, recyclerViewJuji,
          recyclerViewJujiTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
