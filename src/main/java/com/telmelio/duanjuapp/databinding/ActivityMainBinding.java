/*
 * Holds direct references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind searches that tree for every required id and, only when all are found,
 * calls the private constructor to store them. The fields never change after construction and all
 * point into the one tree returned by getRoot. A layout missing any listed id makes bind throw
 * rather than return a partly filled binding.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to ConstraintLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Each of the seven RadioButton fields below is found by its own id and checked separately in
   * bind, so all seven must exist in the layout.
   */
  @NonNull
  public final RadioButton buttonCoins;

  @NonNull
  public final RadioButton buttonCollect;

  @NonNull
  public final RadioButton buttonHome;

  @NonNull
  public final RadioButton buttonMine;

  @NonNull
  public final RadioButton buttonPlayer;

  @NonNull
  public final RadioButton buttonSquare;

  @NonNull
  public final RadioButton buttonWelfare;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgTriangle01;

  @NonNull
  public final ImageView imgTriangle02;

  @NonNull
  public final ImageView imgTriangle03;

  @NonNull
  public final FrameLayout layoutDoubleSpeed;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout tempLayout;

  @NonNull
  public final TextView tempTextView;

  /**
   * Private, so instances come only from bind once every view has been found; it only stores
   * references and does no checks of its own.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allSelectTv,
      @NonNull ConstraintLayout bottomLayout, @NonNull RadioButton buttonCoins,
      @NonNull RadioButton buttonCollect, @NonNull RadioButton buttonHome,
      @NonNull RadioButton buttonMine, @NonNull RadioButton buttonPlayer,
      @NonNull RadioButton buttonSquare, @NonNull RadioButton buttonWelfare,
      @NonNull TextView deleteTv, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgTriangle01, @NonNull ImageView imgTriangle02,
      @NonNull ImageView imgTriangle03, @NonNull FrameLayout layoutDoubleSpeed,
      @NonNull ConstraintLayout main, @NonNull LinearLayout manageLayout,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout tempLayout,
      @NonNull TextView tempTextView) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.bottomLayout = bottomLayout;
    this.buttonCoins = buttonCoins;
    this.buttonCollect = buttonCollect;
    this.buttonHome = buttonHome;
    this.buttonMine = buttonMine;
    this.buttonPlayer = buttonPlayer;
    this.buttonSquare = buttonSquare;
    this.buttonWelfare = buttonWelfare;
    this.deleteTv = deleteTv;
    this.frameLayout = frameLayout;
    this.imgTriangle01 = imgTriangle01;
    this.imgTriangle02 = imgTriangle02;
    this.imgTriangle03 = imgTriangle03;
    this.layoutDoubleSpeed = layoutDoubleSpeed;
    this.main = main;
    this.manageLayout = manageLayout;
    this.radioGroup = radioGroup;
    this.tempLayout = tempLayout;
    this.tempTextView = tempTextView;
  }

  /**
   * Returns the ConstraintLayout that bind received, the ancestor of every view held in the other
   * fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since with true parent.addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root rather than
    // parent; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so lookups search this layout's tree and not the rest of parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a ConstraintLayout holding
   * every id looked up below.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the missing view: if
    // bottomLayout is absent, allSelectTv is found, id becomes R.id.bottomLayout, that lookup
    // returns null and the message names it.
    missingId: {
      id = R.id.allSelectTv;
      TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonCoins;
      RadioButton buttonCoins = ViewBindings.findChildViewById(rootView, id);
      if (buttonCoins == null) {
        break missingId;
      }

      id = R.id.buttonCollect;
      RadioButton buttonCollect = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollect == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      RadioButton buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonMine;
      RadioButton buttonMine = ViewBindings.findChildViewById(rootView, id);
      if (buttonMine == null) {
        break missingId;
      }

      id = R.id.buttonPlayer;
      RadioButton buttonPlayer = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayer == null) {
        break missingId;
      }

      id = R.id.buttonSquare;
      RadioButton buttonSquare = ViewBindings.findChildViewById(rootView, id);
      if (buttonSquare == null) {
        break missingId;
      }

      id = R.id.buttonWelfare;
      RadioButton buttonWelfare = ViewBindings.findChildViewById(rootView, id);
      if (buttonWelfare == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      // Ids written with underscores, such as frame_layout or img_triangle_01, appear as camelCase
      // fields frameLayout and imgTriangle01.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_triangle_01;
      ImageView imgTriangle01 = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle01 == null) {
        break missingId;
      }

      id = R.id.img_triangle_02;
      ImageView imgTriangle02 = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle02 == null) {
        break missingId;
      }

      id = R.id.img_triangle_03;
      ImageView imgTriangle03 = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle03 == null) {
        break missingId;
      }

      id = R.id.layout_double_speed;
      FrameLayout layoutDoubleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleSpeed == null) {
        break missingId;
      }

      // main is the root itself, so it is cast rather than searched for and needs no null check;
      // findChildViewById searches only below rootView, so main and getRoot() return the same
      // object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.manageLayout;
      LinearLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // Reached only when every lookup succeeded; the root goes in twice, once as rootView and
      // once as main.
      return new ActivityMainBinding((ConstraintLayout) rootView, allSelectTv, bottomLayout,
          buttonCoins, buttonCollect, buttonHome, buttonMine, buttonPlayer, buttonSquare,
          buttonWelfare, deleteTv, frameLayout, imgTriangle01, imgTriangle02, imgTriangle03,
          layoutDoubleSpeed, main, manageLayout, radioGroup, tempLayout, tempTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
