/*
 * Wraps the views of the dialog_more_speed layout. It holds five groups with the suffixes 075x,
 * 10x, 125x, 15x and 20x, each made of a LinearLayout, an ImageView and a TextView, plus tvClose.
 * inflate builds the layout and passes its root to bind. bind looks up sixteen children by id in a
 * fixed order, aborts on the first missing one, and otherwise builds the holder. Callers show
 * getRoot() and reach each group through the final public fields, which are set once per binding.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class DialogMoreSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields sharing a suffix come from ids sharing it: img075x, ll075x and tv075x map to
   * R.id.img_0_75x, R.id.ll_0_75x and R.id.tv_0_75x. A group added to or removed from the layout
   * needs its field, constructor parameter, lookup and constructor argument changed together.
   */
  @NonNull
  public final ImageView img075x;

  @NonNull
  public final ImageView img10x;

  @NonNull
  public final ImageView img125x;

  @NonNull
  public final ImageView img15x;

  @NonNull
  public final ImageView img20x;

  /**
   * The same object as rootView: bind assigns the root itself instead of looking up a child, so
   * this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout ll075x;

  @NonNull
  public final LinearLayout ll10x;

  @NonNull
  public final LinearLayout ll125x;

  @NonNull
  public final LinearLayout ll15x;

  @NonNull
  public final LinearLayout ll20x;

  @NonNull
  public final TextView tv075x;

  @NonNull
  public final TextView tv10x;

  @NonNull
  public final TextView tv125x;

  @NonNull
  public final TextView tv15x;

  @NonNull
  public final TextView tv20x;

  @NonNull
  public final TextView tvClose;

  private DialogMoreSpeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView img075x,
      @NonNull ImageView img10x, @NonNull ImageView img125x, @NonNull ImageView img15x,
      @NonNull ImageView img20x, @NonNull LinearLayout layout, @NonNull LinearLayout ll075x,
      @NonNull LinearLayout ll10x, @NonNull LinearLayout ll125x, @NonNull LinearLayout ll15x,
      @NonNull LinearLayout ll20x, @NonNull TextView tv075x, @NonNull TextView tv10x,
      @NonNull TextView tv125x, @NonNull TextView tv15x, @NonNull TextView tv20x,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.img075x = img075x;
    this.img10x = img10x;
    this.img125x = img125x;
    this.img15x = img15x;
    this.img20x = img20x;
    this.layout_2 = layout;
    this.ll075x = ll075x;
    this.ll10x = ll10x;
    this.ll125x = ll125x;
    this.ll15x = ll15x;
    this.ll20x = ll20x;
    this.tv075x = tv075x;
    this.tv10x = tv10x;
    this.tv125x = tv125x;
    this.tv15x = tv15x;
    this.tv20x = tv20x;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind expects. Any
    // attaching is done by the addView call, and it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_more_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreSpeedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each break jumps to the shared error path below. Success leaves through the return at the
    // end of the block.
    missingId: {
      id = R.id.img_0_75x;
      ImageView img075x = ViewBindings.findChildViewById(rootView, id);
      if (img075x == null) {
        break missingId;
      }

      id = R.id.img_1_0x;
      ImageView img10x = ViewBindings.findChildViewById(rootView, id);
      if (img10x == null) {
        break missingId;
      }

      id = R.id.img_1_25x;
      ImageView img125x = ViewBindings.findChildViewById(rootView, id);
      if (img125x == null) {
        break missingId;
      }

      id = R.id.img_1_5x;
      ImageView img15x = ViewBindings.findChildViewById(rootView, id);
      if (img15x == null) {
        break missingId;
      }

      id = R.id.img_2_0x;
      ImageView img20x = ViewBindings.findChildViewById(rootView, id);
      if (img20x == null) {
        break missingId;
      }

      // No lookup is done here, so no id is checked and this view can never be the one reported
      // missing. If the root is not a LinearLayout, a ClassCastException is thrown here, before
      // any ll lookup runs.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ll_0_75x;
      LinearLayout ll075x = ViewBindings.findChildViewById(rootView, id);
      if (ll075x == null) {
        break missingId;
      }

      id = R.id.ll_1_0x;
      LinearLayout ll10x = ViewBindings.findChildViewById(rootView, id);
      if (ll10x == null) {
        break missingId;
      }

      id = R.id.ll_1_25x;
      LinearLayout ll125x = ViewBindings.findChildViewById(rootView, id);
      if (ll125x == null) {
        break missingId;
      }

      id = R.id.ll_1_5x;
      LinearLayout ll15x = ViewBindings.findChildViewById(rootView, id);
      if (ll15x == null) {
        break missingId;
      }

      id = R.id.ll_2_0x;
      LinearLayout ll20x = ViewBindings.findChildViewById(rootView, id);
      if (ll20x == null) {
        break missingId;
      }

      id = R.id.tv_0_75x;
      TextView tv075x = ViewBindings.findChildViewById(rootView, id);
      if (tv075x == null) {
        break missingId;
      }

      id = R.id.tv_1_0x;
      TextView tv10x = ViewBindings.findChildViewById(rootView, id);
      if (tv10x == null) {
        break missingId;
      }

      id = R.id.tv_1_25x;
      TextView tv125x = ViewBindings.findChildViewById(rootView, id);
      if (tv125x == null) {
        break missingId;
      }

      id = R.id.tv_1_5x;
      TextView tv15x = ViewBindings.findChildViewById(rootView, id);
      if (tv15x == null) {
        break missingId;
      }

      id = R.id.tv_2_0x;
      TextView tv20x = ViewBindings.findChildViewById(rootView, id);
      if (tv20x == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root goes in both as rootView and as
      // layout.
      return new DialogMoreSpeedBinding((LinearLayout) rootView, img075x, img10x, img125x, img15x,
          img20x, layout, ll075x, ll10x, ll125x, ll15x, ll20x, tv075x, tv10x, tv125x, tv15x, tv20x,
          tvClose);
    }
    // id is the lookup that failed. For example, a layout that has every view up to tv_1_5x but
    // lacks tv_1_5x gives a message naming com.telmelio.duanjuapp:id/tv_1_5x. In that case tv_2_0x
    // and tv_close are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
