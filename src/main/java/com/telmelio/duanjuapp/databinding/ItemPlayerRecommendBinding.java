/*
 * Wraps the item_player_recommend layout so callers reach its twenty-three named child views
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind, or a caller hands an already inflated tree straight to bind. bind
 * resolves every id in a fixed order and only then calls the private constructor, so a finished
 * instance never holds a null field. The ConstraintLayout root is kept privately and returned by
 * getRoot, and nothing is looked up again after construction.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmelio.duanjuapp.R;

public final class ItemPlayerRecommendBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type; getRoot returns it
   * with the same narrow type, overriding the View-returning interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSkitsCover;

  @NonNull
  public final ImageView imgChasingDramas;

  @NonNull
  public final ImageView imgDsTrend;

  /**
   * This field is a TextureView, not an ImageView, so the element with id img_Keyframes must be a
   * TextureView or a subclass, or bind fails.
   */
  @NonNull
  public final TextureView imgKeyframes;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgThumbsUp;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llDoubleSpeedTip;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llKeyframes;

  @NonNull
  public final PlayerView playerView;

  /**
   * seekBar and seekBarBig are two separate views, and each must exist in the layout, since bind
   * throws if either id is absent.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatSeekBar seekBarBig;

  @NonNull
  public final TextView tvChasingDramas;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvDsTip;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSkitsMore;

  @NonNull
  public final TextView tvSkitsName;

  @NonNull
  public final TextView tvSkitsSmallTitle;

  @NonNull
  public final TextView tvThumbsUpCount;

  private ItemPlayerRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSkitsCover, @NonNull ImageView imgChasingDramas,
      @NonNull ImageView imgDsTrend, @NonNull TextureView imgKeyframes,
      @NonNull ImageView imgPause, @NonNull ImageView imgShare, @NonNull ImageView imgThumbsUp,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llDoubleSpeedTip,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llKeyframes,
      @NonNull PlayerView playerView, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatSeekBar seekBarBig, @NonNull TextView tvChasingDramas,
      @NonNull TextView tvCurrentProgress, @NonNull TextView tvDsTip, @NonNull TextView tvDuration,
      @NonNull TextView tvShare, @NonNull TextView tvSkitsMore, @NonNull TextView tvSkitsName,
      @NonNull TextView tvSkitsSmallTitle, @NonNull TextView tvThumbsUpCount) {
    // Only bind calls this constructor, after every lookup has succeeded. Keep the parameter order
    // identical to the new-expression in bind: many parameters share a type, so a swap would still
    // compile but store the wrong views.
    this.rootView = rootView;
    this.imageSkitsCover = imageSkitsCover;
    this.imgChasingDramas = imgChasingDramas;
    this.imgDsTrend = imgDsTrend;
    this.imgKeyframes = imgKeyframes;
    this.imgPause = imgPause;
    this.imgShare = imgShare;
    this.imgThumbsUp = imgThumbsUp;
    this.llAction = llAction;
    this.llDoubleSpeedTip = llDoubleSpeedTip;
    this.llInfo = llInfo;
    this.llKeyframes = llKeyframes;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.seekBarBig = seekBarBig;
    this.tvChasingDramas = tvChasingDramas;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvDsTip = tvDsTip;
    this.tvDuration = tvDuration;
    this.tvShare = tvShare;
    this.tvSkitsMore = tvSkitsMore;
    this.tvSkitsName = tvSkitsName;
    this.tvSkitsSmallTitle = tvSkitsSmallTitle;
    this.tvThumbsUpCount = tvThumbsUpCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes. Attaching stays false because inflate returns the parent, not the inflated root,
    // when it attaches itself; attachment is done by addView below instead.
    View root = inflater.inflate(R.layout.item_player_recommend, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws after root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemPlayerRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block, id holds exactly the
    // lookup that failed. Checks stop at the first gap: with both img_pause and tv_share absent,
    // only img_pause is reported.
    missingId: {
      id = R.id.image_skits_cover;
      ImageView imageSkitsCover = ViewBindings.findChildViewById(rootView, id);
      if (imageSkitsCover == null) {
        break missingId;
      }

      id = R.id.img_chasing_dramas;
      ImageView imgChasingDramas = ViewBindings.findChildViewById(rootView, id);
      if (imgChasingDramas == null) {
        break missingId;
      }

      id = R.id.img_ds_trend;
      ImageView imgDsTrend = ViewBindings.findChildViewById(rootView, id);
      if (imgDsTrend == null) {
        break missingId;
      }

      id = R.id.img_Keyframes;
      // The lookup is generic and takes its type from the assignment, so a view with this id but
      // of another class throws ClassCastException here rather than giving null.
      TextureView imgKeyframes = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyframes == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_thumbs_up;
      ImageView imgThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbsUp == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_double_speed_tip;
      LinearLayout llDoubleSpeedTip = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleSpeedTip == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_Keyframes;
      LinearLayout llKeyframes = ViewBindings.findChildViewById(rootView, id);
      if (llKeyframes == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarBig;
      AppCompatSeekBar seekBarBig = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBig == null) {
        break missingId;
      }

      id = R.id.tv_chasing_dramas;
      TextView tvChasingDramas = ViewBindings.findChildViewById(rootView, id);
      if (tvChasingDramas == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_ds_tip;
      TextView tvDsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDsTip == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_skits_more;
      TextView tvSkitsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSkitsMore == null) {
        break missingId;
      }

      id = R.id.tv_skits_name;
      TextView tvSkitsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkitsName == null) {
        break missingId;
      }

      id = R.id.tv_skits_small_title;
      TextView tvSkitsSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkitsSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_up_count;
      TextView tvThumbsUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbsUpCount == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast throws ClassCastException
      // if the layout's root element is not a ConstraintLayout.
      return new ItemPlayerRecommendBinding((ConstraintLayout) rootView, imageSkitsCover,
          imgChasingDramas, imgDsTrend, imgKeyframes, imgPause, imgShare, imgThumbsUp, llAction,
          llDoubleSpeedTip, llInfo, llKeyframes, playerView, seekBar, seekBarBig, tvChasingDramas,
          tvCurrentProgress, tvDsTip, tvDuration, tvShare, tvSkitsMore, tvSkitsName,
          tvSkitsSmallTitle, tvThumbsUpCount);
    }
    // Reachable only through a break. getResourceName turns the integer id into its
    // package:type/entry form, ending in id/img_pause for the pause image, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking a bound id fails at bind time instead of at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
