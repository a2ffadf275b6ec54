/*
 * Binds the views of the video details layout into one object with a typed final field per child.
 * The layout has a ConstraintLayout root holding bars, images, text fields and four RecyclerViews.
 * inflate turns the layout into views and passes the root to bind. bind looks up every child by id
 * and builds the instance only after all of them are found; otherwise it throws with the name of
 * the first missing id. Callers read the public fields to fill in text, images and lists, and the
 * object keeps no other state. The main field and getRoot refer to the same root view, because
 * bind takes main from the root rather than from a child lookup.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telmelio.duanjuapp.R;
import com.telmelio.duanjuapp.utils.ExpandableTextView;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object in as main as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allJujiTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ExpandableTextView descTv;

  @NonNull
  public final TextView guss;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView jianjie;

  @NonNull
  public final TextView juji;

  /**
   * Never found by lookup: bind fills it with the root itself, so main and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout playLayout;

  /**
   * One of four RecyclerViews; bind checks each of them separately, so each needs its own id in
   * the layout.
   */
  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewGuess;

  @NonNull
  public final RecyclerView recyclerViewJuji;

  @NonNull
  public final RecyclerView recyclerViewJujiTab;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView switchOtherTv;

  @NonNull
  public final TextView videoCacheTv;

  @NonNull
  public final TextView watchCountTv;

  /**
   * Reachable only from bind; every argument must already be non-null, since the constructor only
   * copies the references.
   */
  private ActivityVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allJujiTv, @NonNull ImageView backIv, @NonNull ImageView backgroundIv,
      @NonNull ConstraintLayout barLayout, @NonNull LinearLayout bottomLayout,
      @NonNull CardView cardView, @NonNull ImageView collectIv, @NonNull LinearLayout collectLayout,
      @NonNull TextView collectTv, @NonNull ImageView coverImage,
      @NonNull ExpandableTextView descTv, @NonNull TextView guss,
      @NonNull ShapeableImageView imageView, @NonNull TextView jianjie, @NonNull TextView juji,
      @NonNull ConstraintLayout main, @NonNull TextView nameTv, @NonNull LinearLayout playLayout,
      @NonNull RecyclerView recyclerViewCategory, @NonNull RecyclerView recyclerViewGuess,
      @NonNull RecyclerView recyclerViewJuji, @NonNull RecyclerView recyclerViewJujiTab,
      @NonNull ImageView shareIv, @NonNull TextView switchOtherTv, @NonNull TextView videoCacheTv,
      @NonNull TextView watchCountTv) {
    this.rootView = rootView;
    this.allJujiTv = allJujiTv;
    this.backIv = backIv;
    this.backgroundIv = backgroundIv;
    this.barLayout = barLayout;
    this.bottomLayout = bottomLayout;
    this.cardView = cardView;
    this.collectIv = collectIv;
    this.collectLayout = collectLayout;
    this.collectTv = collectTv;
    this.coverImage = coverImage;
    this.descTv = descTv;
    this.guss = guss;
    this.imageView = imageView;
    this.jianjie = jianjie;
    this.juji = juji;
    this.main = main;
    this.nameTv = nameTv;
    this.playLayout = playLayout;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewGuess = recyclerViewGuess;
    this.recyclerViewJuji = recyclerViewJuji;
    this.recyclerViewJujiTab = recyclerViewJujiTab;
    this.shareIv = shareIv;
    this.switchOtherTv = switchOtherTv;
    this.videoCacheTv = videoCacheTv;
    this.watchCountTv = watchCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent
    // generate layout params; the addView below attaches only on request and needs parent to be
    // non-null then.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order and each one sets id first, so when several views are absent
    // the exception names the earliest. For example, backIv missing alone gives the backIv name,
    // and backIv and watchCountTv both missing still gives backIv.
    missingId: {
      id = R.id.allJujiTv;
      TextView allJujiTv = ViewBindings.findChildViewById(rootView, id);
      if (allJujiTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backgroundIv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.barLayout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collectLayout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.descTv;
      // The lookup is generic, so the cast to ExpandableTextView happens at this assignment; a
      // layout element of another class throws ClassCastException instead of the missing-view
      // exception.
      ExpandableTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.guss;
      TextView guss = ViewBindings.findChildViewById(rootView, id);
      if (guss == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jianjie;
      TextView jianjie = ViewBindings.findChildViewById(rootView, id);
      if (jianjie == null) {
        break missingId;
      }

      id = R.id.juji;
      TextView juji = ViewBindings.findChildViewById(rootView, id);
      if (juji == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, because the lookup only searches the views
      // below the root. If the root is not a ConstraintLayout, this throws ClassCastException
      // before nameTv and the later views are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.recyclerViewGuess;
      RecyclerView recyclerViewGuess = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGuess == null) {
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

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.switchOtherTv;
      TextView switchOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (switchOtherTv == null) {
        break missingId;
      }

      id = R.id.videoCacheTv;
      TextView videoCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCacheTv == null) {
        break missingId;
      }

      id = R.id.watchCountTv;
      TextView watchCountTv = ViewBindings.findChildViewById(rootView, id);
      if (watchCountTv == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded when main
      // was set.
      return new ActivityVideoDetailsBinding((ConstraintLayout) rootView, allJujiTv, backIv,
          backgroundIv, barLayout, bottomLayout, cardView, collectIv, collectLayout, collectTv,
          coverImage, descTv, guss, imageView, jianjie, juji, main, nameTv, playLayout,
          recyclerViewCategory, recyclerViewGuess, recyclerViewJuji, recyclerViewJujiTab, shareIv,
          switchOtherTv, videoCacheTv, watchCountTv);
    }
    // getResourceName gives package:type/entry, e.g. com.telmelio.duanjuapp:id/nameTv when nameTv
    // is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this throw, and it carries one resource name, never a list of all the
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
