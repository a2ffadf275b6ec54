/*
 * Wraps the inflated fragment_square layout in an object whose public final fields hold its views:
 * the banner, the search bar, four tab cells, the flipper, the feed containers and the floating
 * card. Callers get an instance in one of two ways. inflate builds the layout and hands its root
 * to bind, or callers call bind directly on a root they already inflated; the private constructor
 * is reached only through bind. bind resolves every view by id before building the object, so a
 * layout lacking any of them fails at binding time with that id's name, and no field is ever left
 * null afterwards.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telmelio.duanjuapp.R;
import com.youth.banner.Banner;

/**
 * Each reference is fixed once in the constructor and never reassigned, so a binding stays tied to
 * the single view tree it was built from.
 */
public final class FragmentSquareBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as the public main field, kept privately so getRoot can
   * return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ConstraintLayout feedContainerLayout;

  @NonNull
  public final ConstraintLayout floatingLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so main and getRoot() refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView playTv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * tab1 to tab4 are each a RelativeLayout cell with its own icon and label, but each icon and
   * label is found from the root rather than from inside its cell, so nothing here checks that
   * tabNIv actually sits inside tabN.
   */
  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final ImageView tab1Iv;

  @NonNull
  public final TextView tab1Tv;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final ImageView tab2Iv;

  @NonNull
  public final TextView tab2Tv;

  @NonNull
  public final RelativeLayout tab3;

  @NonNull
  public final ImageView tab3Iv;

  @NonNull
  public final TextView tab3Tv;

  @NonNull
  public final RelativeLayout tab4;

  @NonNull
  public final ImageView tab4Iv;

  @NonNull
  public final TextView tab4Tv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentSquareBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView closeIv, @NonNull TextView descTv, @NonNull FrameLayout feedContainer,
      @NonNull ConstraintLayout feedContainerLayout, @NonNull ConstraintLayout floatingLayout,
      @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView imageView,
      @NonNull ConstraintLayout main, @NonNull TextView nameTv, @NonNull TextView playTv,
      @NonNull ImageView searchIv, @NonNull ConstraintLayout searchLayout,
      @NonNull RelativeLayout tab1, @NonNull ImageView tab1Iv, @NonNull TextView tab1Tv,
      @NonNull RelativeLayout tab2, @NonNull ImageView tab2Iv, @NonNull TextView tab2Tv,
      @NonNull RelativeLayout tab3, @NonNull ImageView tab3Iv, @NonNull TextView tab3Tv,
      @NonNull RelativeLayout tab4, @NonNull ImageView tab4Iv, @NonNull TextView tab4Tv,
      @NonNull LinearLayout topLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.banner = banner;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.feedContainer = feedContainer;
    this.feedContainerLayout = feedContainerLayout;
    this.floatingLayout = floatingLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.main = main;
    this.nameTv = nameTv;
    this.playTv = playTv;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.tab1 = tab1;
    this.tab1Iv = tab1Iv;
    this.tab1Tv = tab1Tv;
    this.tab2 = tab2;
    this.tab2Iv = tab2Iv;
    this.tab2Tv = tab2Tv;
    this.tab3 = tab3;
    this.tab3Iv = tab3Iv;
    this.tab3Tv = tab3Tv;
    this.tab4 = tab4;
    this.tab4Iv = tab4Iv;
    this.tab4Tv = tab4Tv;
    this.topLayout = topLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout; bind has already cast the root
    // to that type, so no further check is needed.
    return rootView;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, and the XML root's layout_ attributes are not
    // turned into LayoutParams, since there is no parent to build them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // LayoutParams; attaching, when asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so callers passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // Binding runs after any addView, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks views in a fixed order and reports only the first one missing. For example, if banner
   * and closeIv are found but descTv is absent, id still holds R.id.descTv at the break, and the
   * message names descTv even when later views are missing too.
   */
  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Leaving this block by break skips the return, so reaching the code after it always means
    // some lookup returned null.
    missingId: {
      // id is assigned before each lookup so that on a break it holds the id of the view that
      // failed.
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView and returns the result typed to the
      // local variable, so a view with this id but another type would fail with a
      // ClassCastException rather than a break.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.feedContainer;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.feedContainerLayout;
      ConstraintLayout feedContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedContainerLayout == null) {
        break missingId;
      }

      id = R.id.floatingLayout;
      ConstraintLayout floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root stands in as main without a lookup; this cast throws ClassCastException if the
      // root is not a ConstraintLayout, before any of the lookups below run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.playTv;
      TextView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tab1;
      RelativeLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1Iv;
      ImageView tab1Iv = ViewBindings.findChildViewById(rootView, id);
      if (tab1Iv == null) {
        break missingId;
      }

      id = R.id.tab1Tv;
      TextView tab1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab1Tv == null) {
        break missingId;
      }

      id = R.id.tab2;
      RelativeLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2Iv;
      ImageView tab2Iv = ViewBindings.findChildViewById(rootView, id);
      if (tab2Iv == null) {
        break missingId;
      }

      id = R.id.tab2Tv;
      TextView tab2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab2Tv == null) {
        break missingId;
      }

      id = R.id.tab3;
      RelativeLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab3Iv;
      ImageView tab3Iv = ViewBindings.findChildViewById(rootView, id);
      if (tab3Iv == null) {
        break missingId;
      }

      id = R.id.tab3Tv;
      TextView tab3Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab3Tv == null) {
        break missingId;
      }

      id = R.id.tab4;
      RelativeLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab4Iv;
      ImageView tab4Iv = ViewBindings.findChildViewById(rootView, id);
      if (tab4Iv == null) {
        break missingId;
      }

      id = R.id.tab4Tv;
      TextView tab4Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab4Tv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object already passed as
      // main.
      return new FragmentSquareBinding((ConstraintLayout) rootView, banner, closeIv, descTv,
          feedContainer, feedContainerLayout, floatingLayout, frameLayout, imageView, main, nameTv,
          playTv, searchIv, searchLayout, tab1, tab1Iv, tab1Tv, tab2, tab2Iv, tab2Tv, tab3, tab3Iv,
          tab3Tv, tab4, tab4Iv, tab4Tv, topLayout, viewFlipper);
    }
    // getResourceName renders the id as package:type/entry, so the message ends in something like
    // id/descTv; an id unknown to the root's resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the null lookup behind it; concat appends the
    // resolved name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
