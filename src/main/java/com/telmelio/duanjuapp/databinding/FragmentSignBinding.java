/*
 * Connects the views of the fragment_sign layout to typed fields. inflate creates the tree and
 * passes it to bind, which finds the eight required children in a fixed order. It then either
 * builds the binding through the private constructor or throws an error that names the first id it
 * could not find. Each field is final and refers to a view inside the single tree held as the
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class FragmentSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named recyclerview in lower case, matching R.id.recyclerview, unlike the recyclerView fields
   * in the other bindings here; code that refers to it must use this spelling.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final LinearLayout signedNumLayout;

  @NonNull
  public final TextView signedNumTv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final TextView unSignNumTv;

  private FragmentSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView signTv,
      @NonNull LinearLayout signedNumLayout, @NonNull TextView signedNumTv, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView topTv, @NonNull TextView unSignNumTv) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.signTv = signTv;
    this.signedNumLayout = signedNumLayout;
    this.signedNumTv = signedNumTv;
    this.text1 = text1;
    this.text2 = text2;
    this.topTv = topTv;
    this.unSignNumTv = unSignNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller is responsible for placing getRoot into
    // the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root; the manual addView below then
    // attaches it when asked. attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree passed here must contain all eight ids beneath the root. Presence is checked in the
   * order written, and a view of the wrong class fails with ClassCastException at its assignment
   * rather than with the missing-view message.
   */
  @NonNull
  public static FragmentSignBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.signTv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.signedNumLayout;
      LinearLayout signedNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (signedNumLayout == null) {
        break missingId;
      }

      id = R.id.signedNumTv;
      TextView signedNumTv = ViewBindings.findChildViewById(rootView, id);
      if (signedNumTv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.unSignNumTv;
      TextView unSignNumTv = ViewBindings.findChildViewById(rootView, id);
      if (unSignNumTv == null) {
        break missingId;
      }

      // Built only after every lookup succeeded. The cast means the layout's root has to be a
      // ConstraintLayout.
      return new FragmentSignBinding((ConstraintLayout) rootView, recyclerview, signTv,
          signedNumLayout, signedNumTv, text1, text2, topTv, unSignNumTv);
    }
    // The failing id is turned into its full resource name. For example, a missing unSignNumTv,
    // the last one checked, produces a message ending in id/unSignNumTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
