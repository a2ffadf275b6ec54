/*
 * Holds typed references to the twenty required child views of the activity_setting layout, so
 * callers don't need their own id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_setting and hands the root to bind. bind finds every child by id in a fixed
 * order and passes them all to the private constructor in one call. The first id with no matching
 * view stops the lookups and raises a NullPointerException naming that id, so a binding object
 * exists only when every field is filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;
import com.telmelio.duanjuapp.utils.SlideButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView accountSafeTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final TextView beianTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cacheTv;

  @NonNull
  public final ConstraintLayout clearCacheLayout;

  @NonNull
  public final TextView isOpenTeenagerTv;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView loginOutTv;

  @NonNull
  public final TextView personalInfoTv;

  /**
   * Typed as the app's SlideButton, so the view with id slideButton must be that class; the
   * generic lookup's result is cast on assignment in bind and throws ClassCastException otherwise.
   */
  @NonNull
  public final SlideButton slideButton;

  @NonNull
  public final SlideButton slideButton2;

  @NonNull
  public final ConstraintLayout teenagerLayout;

  @NonNull
  public final TextView userInfoTv;

  @NonNull
  public final TextView userXieyiTv;

  @NonNull
  public final TextView yinsiTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutTv,
      @NonNull ConstraintLayout accountLayout, @NonNull TextView accountSafeTv,
      @NonNull ImageView backIv, @NonNull ConstraintLayout barLayout, @NonNull TextView beianTv,
      @NonNull LinearLayout bottomLayout, @NonNull TextView cacheTv,
      @NonNull ConstraintLayout clearCacheLayout, @NonNull TextView isOpenTeenagerTv,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull TextView loginOutTv, @NonNull TextView personalInfoTv,
      @NonNull SlideButton slideButton, @NonNull SlideButton slideButton2,
      @NonNull ConstraintLayout teenagerLayout, @NonNull TextView userInfoTv,
      @NonNull TextView userXieyiTv, @NonNull TextView yinsiTv) {
    // Only stores references; no view is changed here.
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.accountLayout = accountLayout;
    this.accountSafeTv = accountSafeTv;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.beianTv = beianTv;
    this.bottomLayout = bottomLayout;
    this.cacheTv = cacheTv;
    this.clearCacheLayout = clearCacheLayout;
    this.isOpenTeenagerTv = isOpenTeenagerTv;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.loginOutTv = loginOutTv;
    this.personalInfoTv = personalInfoTv;
    this.slideButton = slideButton;
    this.slideButton2 = slideButton2;
    this.teenagerLayout = teenagerLayout;
    this.userInfoTv = userInfoTv;
    this.userXieyiTv = userXieyiTv;
    this.yinsiTv = yinsiTv;
  }

  /**
   * This is the view to hand to setContentView or add to a container; every child field was found
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's layout
    // params from it, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the root is already in parent even if bind then throws
      // for a missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so on break the variable holds the id that came back
    // null. For example, if every view up to cacheTv is found but clearCacheLayout is not, the
    // block exits with id = R.id.clearCacheLayout and no later ids are tried.
    missingId: {
      id = R.id.aboutTv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      // Being the first lookup, a null here exits with id = R.id.aboutTv before any other child is
      // searched.
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountSafeTv;
      TextView accountSafeTv = ViewBindings.findChildViewById(rootView, id);
      if (accountSafeTv == null) {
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

      id = R.id.beianTv;
      TextView beianTv = ViewBindings.findChildViewById(rootView, id);
      if (beianTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cacheTv;
      TextView cacheTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheTv == null) {
        break missingId;
      }

      id = R.id.clearCacheLayout;
      ConstraintLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.isOpenTeenagerTv;
      TextView isOpenTeenagerTv = ViewBindings.findChildViewById(rootView, id);
      if (isOpenTeenagerTv == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.loginOutTv;
      TextView loginOutTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOutTv == null) {
        break missingId;
      }

      id = R.id.personalInfoTv;
      TextView personalInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoTv == null) {
        break missingId;
      }

      id = R.id.slideButton;
      SlideButton slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = R.id.slideButton2;
      SlideButton slideButton2 = ViewBindings.findChildViewById(rootView, id);
      if (slideButton2 == null) {
        break missingId;
      }

      id = R.id.teenagerLayout;
      ConstraintLayout teenagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (teenagerLayout == null) {
        break missingId;
      }

      id = R.id.userInfoTv;
      TextView userInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv == null) {
        break missingId;
      }

      id = R.id.userXieyiTv;
      TextView userXieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (userXieyiTv == null) {
        break missingId;
      }

      id = R.id.yinsiTv;
      TextView yinsiTv = ViewBindings.findChildViewById(rootView, id);
      // yinsiTv is the last check; getting past it means all twenty ids resolved.
      if (yinsiTv == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast of rootView throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutTv, accountLayout,
          accountSafeTv, backIv, barLayout, beianTv, bottomLayout, cacheTv, clearCacheLayout,
          isOpenTeenagerTv, layout1, layout2, loginOutTv, personalInfoTv, slideButton, slideButton2,
          teenagerLayout, userInfoTv, userXieyiTv, yinsiTv);
    }
    // getResourceName turns the numeric id into its full name (package:id/entry) for the message,
    // so a missing view is reported by name rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
