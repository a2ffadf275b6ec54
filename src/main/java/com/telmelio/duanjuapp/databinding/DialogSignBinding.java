/*
 * Holds typed references to 56 views found under the root of the dialog_sign layout, plus that
 * root itself, so callers can reach them without repeated lookups. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated root to bind. Both
 * paths end in bind, which looks up each child by ID and hands the results to the private
 * constructor in a fixed positional order. All fields are final and set once, so a binding stays
 * tied to the view tree it was built from. If any looked-up ID is absent, no binding is created
 * and bind throws instead.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class DialogSignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of six buqianIv image views, numbered 1 to 6. The coinBg, coinSignBg, coinTv, dayNLayout
   * and dayTv series each run to 7 instead, so a loop over days must not assume a seventh buqianIv
   * exists.
   */
  @NonNull
  public final ImageView buqianIv1;

  @NonNull
  public final ImageView buqianIv2;

  @NonNull
  public final ImageView buqianIv3;

  @NonNull
  public final ImageView buqianIv4;

  @NonNull
  public final ImageView buqianIv5;

  @NonNull
  public final ImageView buqianIv6;

  @NonNull
  public final ImageView closeIv;

  /**
   * coinBg1 to coinBg7 are seven image views. The number N is only a naming link to coinSignBgN,
   * coinTvN, dayNLayout and dayTvN. Nothing here groups them, so code that treats one day as a
   * unit has to pick each view by its number.
   */
  @NonNull
  public final ImageView coinBg1;

  @NonNull
  public final ImageView coinBg2;

  @NonNull
  public final ImageView coinBg3;

  @NonNull
  public final ImageView coinBg4;

  @NonNull
  public final ImageView coinBg5;

  @NonNull
  public final ImageView coinBg6;

  @NonNull
  public final ImageView coinBg7;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final ImageView coinSignBg1;

  @NonNull
  public final ImageView coinSignBg2;

  @NonNull
  public final ImageView coinSignBg3;

  @NonNull
  public final ImageView coinSignBg4;

  @NonNull
  public final ImageView coinSignBg5;

  @NonNull
  public final ImageView coinSignBg6;

  @NonNull
  public final ImageView coinSignBg7;

  @NonNull
  public final TextView coinTv1;

  @NonNull
  public final TextView coinTv2;

  @NonNull
  public final TextView coinTv3;

  @NonNull
  public final TextView coinTv4;

  @NonNull
  public final TextView coinTv5;

  @NonNull
  public final TextView coinTv6;

  @NonNull
  public final TextView coinTv7;

  /**
   * The seven dayNLayout fields are typed as ConstraintLayout rather than View, so ViewGroup and
   * ConstraintLayout methods can be called on them without a cast.
   */
  @NonNull
  public final ConstraintLayout day1Layout;

  @NonNull
  public final ConstraintLayout day2Layout;

  @NonNull
  public final ConstraintLayout day3Layout;

  @NonNull
  public final ConstraintLayout day4Layout;

  @NonNull
  public final ConstraintLayout day5Layout;

  @NonNull
  public final ConstraintLayout day6Layout;

  @NonNull
  public final ConstraintLayout day7Layout;

  @NonNull
  public final TextView dayTv1;

  @NonNull
  public final TextView dayTv2;

  @NonNull
  public final TextView dayTv3;

  @NonNull
  public final TextView dayTv4;

  @NonNull
  public final TextView dayTv5;

  @NonNull
  public final TextView dayTv6;

  @NonNull
  public final TextView dayTv7;

  @NonNull
  public final ImageView image1;

  /**
   * Filled from the view with ID layout, not layout_2. Searching for an ID named after this field
   * will not find the view it holds.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * layout1, layout2 and signAgainLayout are LinearLayout containers. Their children are reached
   * through other fields only where those children were looked up by their own IDs.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout signAgainLayout;

  @NonNull
  public final TextView signAgainTv;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final TextView signTv2;

  @NonNull
  public final TextView signedNumTv;

  /**
   * Typed as the project's SlideButton. bind assigns the looked-up view to a SlideButton variable,
   * so a view of any other class at this ID fails with ClassCastException there rather than with
   * the missing-view message.
   */
  @NonNull
  public final SlideButton slideButton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView todaySignIv;

  /**
   * Arguments are positional and many share a type, so swapping two same-typed ones, such as
   * coinTv1 and coinTv2, still compiles but makes each field point at the other view. The order
   * here must match the call at the end of bind.
   */
  private DialogSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buqianIv1,
      @NonNull ImageView buqianIv2, @NonNull ImageView buqianIv3, @NonNull ImageView buqianIv4,
      @NonNull ImageView buqianIv5, @NonNull ImageView buqianIv6, @NonNull ImageView closeIv,
      @NonNull ImageView coinBg1, @NonNull ImageView coinBg2, @NonNull ImageView coinBg3,
      @NonNull ImageView coinBg4, @NonNull ImageView coinBg5, @NonNull ImageView coinBg6,
      @NonNull ImageView coinBg7, @NonNull TextView coinNumTv, @NonNull ImageView coinSignBg1,
      @NonNull ImageView coinSignBg2, @NonNull ImageView coinSignBg3,
      @NonNull ImageView coinSignBg4, @NonNull ImageView coinSignBg5,
      @NonNull ImageView coinSignBg6, @NonNull ImageView coinSignBg7, @NonNull TextView coinTv1,
      @NonNull TextView coinTv2, @NonNull TextView coinTv3, @NonNull TextView coinTv4,
      @NonNull TextView coinTv5, @NonNull TextView coinTv6, @NonNull TextView coinTv7,
      @NonNull ConstraintLayout day1Layout, @NonNull ConstraintLayout day2Layout,
      @NonNull ConstraintLayout day3Layout, @NonNull ConstraintLayout day4Layout,
      @NonNull ConstraintLayout day5Layout, @NonNull ConstraintLayout day6Layout,
      @NonNull ConstraintLayout day7Layout, @NonNull TextView dayTv1, @NonNull TextView dayTv2,
      @NonNull TextView dayTv3, @NonNull TextView dayTv4, @NonNull TextView dayTv5,
      @NonNull TextView dayTv6, @NonNull TextView dayTv7, @NonNull ImageView image1,
      @NonNull ConstraintLayout layout_2, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout signAgainLayout,
      @NonNull TextView signAgainTv, @NonNull TextView signTv, @NonNull TextView signTv2,
      @NonNull TextView signedNumTv, @NonNull SlideButton slideButton, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull ImageView todaySignIv) {
    // Plain assignments with no null checks. Non-null values are guaranteed only because bind
    // checks each one before calling this constructor.
    this.rootView = rootView;
    this.buqianIv1 = buqianIv1;
    this.buqianIv2 = buqianIv2;
    this.buqianIv3 = buqianIv3;
    this.buqianIv4 = buqianIv4;
    this.buqianIv5 = buqianIv5;
    this.buqianIv6 = buqianIv6;
    this.closeIv = closeIv;
    this.coinBg1 = coinBg1;
    this.coinBg2 = coinBg2;
    this.coinBg3 = coinBg3;
    this.coinBg4 = coinBg4;
    this.coinBg5 = coinBg5;
    this.coinBg6 = coinBg6;
    this.coinBg7 = coinBg7;
    this.coinNumTv = coinNumTv;
    this.coinSignBg1 = coinSignBg1;
    this.coinSignBg2 = coinSignBg2;
    this.coinSignBg3 = coinSignBg3;
    this.coinSignBg4 = coinSignBg4;
    this.coinSignBg5 = coinSignBg5;
    this.coinSignBg6 = coinSignBg6;
    this.coinSignBg7 = coinSignBg7;
    this.coinTv1 = coinTv1;
    this.coinTv2 = coinTv2;
    this.coinTv3 = coinTv3;
    this.coinTv4 = coinTv4;
    this.coinTv5 = coinTv5;
    this.coinTv6 = coinTv6;
    this.coinTv7 = coinTv7;
    this.day1Layout = day1Layout;
    this.day2Layout = day2Layout;
    this.day3Layout = day3Layout;
    this.day4Layout = day4Layout;
    this.day5Layout = day5Layout;
    this.day6Layout = day6Layout;
    this.day7Layout = day7Layout;
    this.dayTv1 = dayTv1;
    this.dayTv2 = dayTv2;
    this.dayTv3 = dayTv3;
    this.dayTv4 = dayTv4;
    this.dayTv5 = dayTv5;
    this.dayTv6 = dayTv6;
    this.dayTv7 = dayTv7;
    this.image1 = image1;
    this.layout_2 = layout_2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.signAgainLayout = signAgainLayout;
    this.signAgainTv = signAgainTv;
    this.signTv = signTv;
    this.signTv2 = signTv2;
    this.signedNumTv = signedNumTv;
    this.slideButton = slideButton;
    this.text1 = text1;
    this.text2 = text2;
    this.todaySignIv = todaySignIv;
  }

  /**
   * Returns the same ConstraintLayout passed to bind. When the binding came from inflate, this is
   * the view the inflater created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root has no parent layout params and
   * is not attached to anything. Placing it in a window or container is left to the caller.
   */
  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it below.
   */
  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent then only supplies layout
    // params for the root, and attaching, when asked for, happens once through the addView call
    // below.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      // Attaching here happens before bind runs, so the root is already in the parent even if bind
      // later throws for a missing view.
      parent.addView(root);
    }
    // The binding is built from the inflated root, never from the parent. getRoot therefore
    // returns the dialog_sign root in both attach modes.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate. The view must be a ConstraintLayout, and each of
   * the 56 IDs must resolve under it, or the method throws before a binding exists.
   */
  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Every successful path returns inside this labeled block. Each failed lookup breaks out of it
    // with id still holding the failing ID, so the lines after the block run only on a miss.
    // Example: if closeIv is absent, the six buqianIv lookups succeed, id is set to the closeIv
    // ID, the break leaves the block, and the exception names that resource.
    missingId: {
      // Setting id before each lookup is what lets the failure message name the right view. A new
      // lookup added without its own id assignment would report the ID of the view before it.
      id = R.id.buqianIv1;
      ImageView buqianIv1 = ViewBindings.findChildViewById(rootView, id);
      if (buqianIv1 == null) {
        break missingId;
      }

      id = R.id.buqianIv2;
      ImageView buqianIv2 = ViewBindings.findChildViewById(rootView, id);
      if (buqianIv2 == null) {
        break missingId;
      }

      id = R.id.buqianIv3;
      ImageView buqianIv3 = ViewBindings.findChildViewById(rootView, id);
      if (buqianIv3 == null) {
        break missingId;
      }

      id = R.id.buqianIv4;
      ImageView buqianIv4 = ViewBindings.findChildViewById(rootView, id);
      if (buqianIv4 == null) {
        break missingId;
      }

      id = R.id.buqianIv5;
      ImageView buqianIv5 = ViewBindings.findChildViewById(rootView, id);
      if (buqianIv5 == null) {
        break missingId;
      }

      id = R.id.buqianIv6;
      ImageView buqianIv6 = ViewBindings.findChildViewById(rootView, id);
      if (buqianIv6 == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coinBg1;
      ImageView coinBg1 = ViewBindings.findChildViewById(rootView, id);
      if (coinBg1 == null) {
        break missingId;
      }

      id = R.id.coinBg2;
      ImageView coinBg2 = ViewBindings.findChildViewById(rootView, id);
      if (coinBg2 == null) {
        break missingId;
      }

      id = R.id.coinBg3;
      ImageView coinBg3 = ViewBindings.findChildViewById(rootView, id);
      if (coinBg3 == null) {
        break missingId;
      }

      id = R.id.coinBg4;
      ImageView coinBg4 = ViewBindings.findChildViewById(rootView, id);
      if (coinBg4 == null) {
        break missingId;
      }

      id = R.id.coinBg5;
      ImageView coinBg5 = ViewBindings.findChildViewById(rootView, id);
      if (coinBg5 == null) {
        break missingId;
      }

      id = R.id.coinBg6;
      ImageView coinBg6 = ViewBindings.findChildViewById(rootView, id);
      if (coinBg6 == null) {
        break missingId;
      }

      id = R.id.coinBg7;
      ImageView coinBg7 = ViewBindings.findChildViewById(rootView, id);
      if (coinBg7 == null) {
        break missingId;
      }

      id = R.id.coinNumTv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.coinSignBg1;
      ImageView coinSignBg1 = ViewBindings.findChildViewById(rootView, id);
      if (coinSignBg1 == null) {
        break missingId;
      }

      id = R.id.coinSignBg2;
      ImageView coinSignBg2 = ViewBindings.findChildViewById(rootView, id);
      if (coinSignBg2 == null) {
        break missingId;
      }

      id = R.id.coinSignBg3;
      ImageView coinSignBg3 = ViewBindings.findChildViewById(rootView, id);
      if (coinSignBg3 == null) {
        break missingId;
      }

      id = R.id.coinSignBg4;
      ImageView coinSignBg4 = ViewBindings.findChildViewById(rootView, id);
      if (coinSignBg4 == null) {
        break missingId;
      }

      id = R.id.coinSignBg5;
      ImageView coinSignBg5 = ViewBindings.findChildViewById(rootView, id);
      if (coinSignBg5 == null) {
        break missingId;
      }

      id = R.id.coinSignBg6;
      ImageView coinSignBg6 = ViewBindings.findChildViewById(rootView, id);
      if (coinSignBg6 == null) {
        break missingId;
      }

      id = R.id.coinSignBg7;
      ImageView coinSignBg7 = ViewBindings.findChildViewById(rootView, id);
      if (coinSignBg7 == null) {
        break missingId;
      }

      // Lookups run in this listed order and stop at the first miss. If coinTv3 and dayTv5 were
      // both absent, only coinTv3 would be reported, and fixing it would then surface dayTv5 on
      // the next run.
      id = R.id.coinTv1;
      TextView coinTv1 = ViewBindings.findChildViewById(rootView, id);
      if (coinTv1 == null) {
        break missingId;
      }

      id = R.id.coinTv2;
      TextView coinTv2 = ViewBindings.findChildViewById(rootView, id);
      if (coinTv2 == null) {
        break missingId;
      }

      id = R.id.coinTv3;
      TextView coinTv3 = ViewBindings.findChildViewById(rootView, id);
      if (coinTv3 == null) {
        break missingId;
      }

      id = R.id.coinTv4;
      TextView coinTv4 = ViewBindings.findChildViewById(rootView, id);
      if (coinTv4 == null) {
        break missingId;
      }

      id = R.id.coinTv5;
      TextView coinTv5 = ViewBindings.findChildViewById(rootView, id);
      if (coinTv5 == null) {
        break missingId;
      }

      id = R.id.coinTv6;
      TextView coinTv6 = ViewBindings.findChildViewById(rootView, id);
      if (coinTv6 == null) {
        break missingId;
      }

      id = R.id.coinTv7;
      TextView coinTv7 = ViewBindings.findChildViewById(rootView, id);
      if (coinTv7 == null) {
        break missingId;
      }

      id = R.id.day1Layout;
      ConstraintLayout day1Layout = ViewBindings.findChildViewById(rootView, id);
      if (day1Layout == null) {
        break missingId;
      }

      id = R.id.day2Layout;
      ConstraintLayout day2Layout = ViewBindings.findChildViewById(rootView, id);
      if (day2Layout == null) {
        break missingId;
      }

      id = R.id.day3Layout;
      ConstraintLayout day3Layout = ViewBindings.findChildViewById(rootView, id);
      if (day3Layout == null) {
        break missingId;
      }

      id = R.id.day4Layout;
      ConstraintLayout day4Layout = ViewBindings.findChildViewById(rootView, id);
      if (day4Layout == null) {
        break missingId;
      }

      id = R.id.day5Layout;
      ConstraintLayout day5Layout = ViewBindings.findChildViewById(rootView, id);
      if (day5Layout == null) {
        break missingId;
      }

      id = R.id.day6Layout;
      ConstraintLayout day6Layout = ViewBindings.findChildViewById(rootView, id);
      if (day6Layout == null) {
        break missingId;
      }

      id = R.id.day7Layout;
      ConstraintLayout day7Layout = ViewBindings.findChildViewById(rootView, id);
      if (day7Layout == null) {
        break missingId;
      }

      id = R.id.dayTv1;
      TextView dayTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dayTv1 == null) {
        break missingId;
      }

      id = R.id.dayTv2;
      TextView dayTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dayTv2 == null) {
        break missingId;
      }

      id = R.id.dayTv3;
      TextView dayTv3 = ViewBindings.findChildViewById(rootView, id);
      if (dayTv3 == null) {
        break missingId;
      }

      id = R.id.dayTv4;
      TextView dayTv4 = ViewBindings.findChildViewById(rootView, id);
      if (dayTv4 == null) {
        break missingId;
      }

      id = R.id.dayTv5;
      TextView dayTv5 = ViewBindings.findChildViewById(rootView, id);
      if (dayTv5 == null) {
        break missingId;
      }

      id = R.id.dayTv6;
      TextView dayTv6 = ViewBindings.findChildViewById(rootView, id);
      if (dayTv6 == null) {
        break missingId;
      }

      id = R.id.dayTv7;
      TextView dayTv7 = ViewBindings.findChildViewById(rootView, id);
      if (dayTv7 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // The local is named layout after its ID, and the constructor call passes it in the slot
      // that fills the layout_2 field.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.signAgainLayout;
      LinearLayout signAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (signAgainLayout == null) {
        break missingId;
      }

      id = R.id.signAgainTv;
      TextView signAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (signAgainTv == null) {
        break missingId;
      }

      id = R.id.signTv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.signTv2;
      TextView signTv2 = ViewBindings.findChildViewById(rootView, id);
      if (signTv2 == null) {
        break missingId;
      }

      id = R.id.signedNumTv;
      TextView signedNumTv = ViewBindings.findChildViewById(rootView, id);
      if (signedNumTv == null) {
        break missingId;
      }

      id = R.id.slideButton;
      // The generic lookup result is cast to SlideButton when it is assigned to this local. A view
      // of a different class at this ID fails here with ClassCastException, and the missing-view
      // path is never reached.
      SlideButton slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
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

      id = R.id.todaySignIv;
      ImageView todaySignIv = ViewBindings.findChildViewById(rootView, id);
      if (todaySignIv == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if bind receives a root that is not a
      // ConstraintLayout, even when all 56 children were found.
      return new DialogSignBinding((ConstraintLayout) rootView, buqianIv1, buqianIv2, buqianIv3,
          buqianIv4, buqianIv5, buqianIv6, closeIv, coinBg1, coinBg2, coinBg3, coinBg4, coinBg5,
          coinBg6, coinBg7, coinNumTv, coinSignBg1, coinSignBg2, coinSignBg3, coinSignBg4,
          coinSignBg5, coinSignBg6, coinSignBg7, coinTv1, coinTv2, coinTv3, coinTv4, coinTv5,
          coinTv6, coinTv7, day1Layout, day2Layout, day3Layout, day4Layout, day5Layout, day6Layout,
          day7Layout, dayTv1, dayTv2, dayTv3, dayTv4, dayTv5, dayTv6, dayTv7, image1, layout,
          layout1, layout2, signAgainLayout, signAgainTv, signTv, signTv2, signedNumTv, slideButton,
          text1, text2, todaySignIv);
    }
    // getResourceName turns the numeric ID into its full resource name of the form
    // package:type/entry, so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name. Callers
    // catching other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
