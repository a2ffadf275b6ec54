/*
 * Holds typed references to the root ConstraintLayout and 59 child views of the
 * item_player_episode layout, so callers can reach them without doing their own lookups. Both
 * inflate overloads inflate the layout without attaching it, may add the root to a parent, and
 * pass the root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that id. Only when every view is
 * found does it call the private constructor, which stores each view in a public final field. The
 * object holds no other state, so each binding is tied to the one view tree it was built from.
 */
package com.telmelio.duanjuapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telmelio.duanjuapp.R;
import com.telmelio.duanjuapp.utils.ExpandableTextView;

/**
 * Implements ViewBinding so getRoot exposes the inflated tree. Every field is final and set once,
 * so a binding cannot be pointed at another tree; bind a new root to get a new instance.
 */
public final class ItemPlayerEpisodeBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, after the cast to ConstraintLayout. It is kept
   * private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Starts with a capital letter because it is looked up by R.id.Keyframes_cardview. Renaming it
   * breaks every caller that reads the field.
   */
  @NonNull
  public final CardView KeyframesCardview;

  @NonNull
  public final TextView adUnlockTv;

  @NonNull
  public final TextView beianTv;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ImageView guangxiaoIv;

  @NonNull
  public final ShapeableImageView imageSkitsCover;

  /**
   * Holds a RoundCornerImageView from an imported library rather than a plain ImageView. Calls
   * that rely on that subclass need this type, and bind fails if the layout declares another class
   * under this id.
   */
  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final ImageView imgChasingDramas;

  @NonNull
  public final ImageView imgDsTrend;

  /**
   * Holds a SurfaceView, not an ImageView, despite its prefix. ImageView methods such as
   * setImageResource are not available on it.
   */
  @NonNull
  public final SurfaceView imgKeyframes;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgScreenChange;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgThumbsUp;

  @NonNull
  public final ImageView imgTriangle01;

  @NonNull
  public final ImageView imgTriangle02;

  @NonNull
  public final ImageView imgTriangle03;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Named with an underscore, although bind fills it from R.id.layout through a local called
   * layout2. The field name, the id and the parameter name must all be kept in step by hand.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llDoubleSpeed;

  @NonNull
  public final LinearLayout llDoubleSpeedTip;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llKeyframes;

  @NonNull
  public final LinearLayout llShortDramaInfo;

  @NonNull
  public final LinearLayout llSkitsInfo;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ConstraintLayout openVipLayout;

  /**
   * Holds a media3 PlayerView. Nothing in this class attaches a player to it, so playback starts
   * only after a caller does so.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView qipaoIv;

  /**
   * Neither RecyclerView gets an adapter or layout manager here. The code that owns the binding
   * must set both before items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewJuji;

  @NonNull
  public final RecyclerView recyclerViewJujiTab;

  /**
   * Holds one of two separate AppCompatSeekBar instances, the other being seekBarBig. Progress
   * written to one does not reach the other unless the caller updates both.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatSeekBar seekBarBig;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView turnIv;

  @NonNull
  public final TextView tvChasingDramas;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvDsTip;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFreeType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSkitsCount;

  @NonNull
  public final TextView tvSkitsMore;

  @NonNull
  public final TextView tvSkitsName;

  /**
   * Typed as ExpandableTextView from the app's utils package. If that layout entry is changed to a
   * plain TextView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvSkitsSmallTitle;

  @NonNull
  public final TextView tvThumbsUpCount;

  @NonNull
  public final TextView tvUpdateState;

  @NonNull
  public final ImageView unlockTopIv;

  @NonNull
  public final ConstraintLayout vipCardLayout;

  @NonNull
  public final TextView vipTextView;

  /**
   * Private, so bind is the only way in. The call in bind passes arguments by position, and many
   * neighbours share a type (for example 10 LinearLayout parameters from layoutVip to nameLayout).
   * Swapping two of them still compiles but silently wires the wrong view to a field.
   */
  private ItemPlayerEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView KeyframesCardview, @NonNull TextView adUnlockTv,
      @NonNull TextView beianTv, @NonNull LinearLayout collectLayout,
      @NonNull LinearLayout descLayout, @NonNull FrameLayout feedContainer,
      @NonNull ImageView guangxiaoIv, @NonNull ShapeableImageView imageSkitsCover,
      @NonNull RoundCornerImageView imageView, @NonNull ImageView imgChasingDramas,
      @NonNull ImageView imgDsTrend, @NonNull SurfaceView imgKeyframes,
      @NonNull ImageView imgPause, @NonNull ImageView imgScreenChange,
      @NonNull ImageView imgShare, @NonNull ImageView imgThumbsUp,
      @NonNull ImageView imgTriangle01, @NonNull ImageView imgTriangle02,
      @NonNull ImageView imgTriangle03, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout layout2, @NonNull FrameLayout layoutBottom,
      @NonNull LinearLayout layoutVip, @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llDoubleSpeed,
      @NonNull LinearLayout llDoubleSpeedTip, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llKeyframes, @NonNull LinearLayout llShortDramaInfo,
      @NonNull LinearLayout llSkitsInfo, @NonNull LinearLayout nameLayout, @NonNull TextView nameTv,
      @NonNull ConstraintLayout openVipLayout, @NonNull PlayerView playerView,
      @NonNull ImageView qipaoIv, @NonNull RecyclerView recyclerViewJuji,
      @NonNull RecyclerView recyclerViewJujiTab, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatSeekBar seekBarBig, @NonNull LinearLayout shareLayout,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView turnIv,
      @NonNull TextView tvChasingDramas, @NonNull TextView tvCurrentProgress,
      @NonNull TextView tvDsTip, @NonNull TextView tvDuration, @NonNull TextView tvFreeType,
      @NonNull TextView tvInfo, @NonNull TextView tvShare, @NonNull TextView tvSkitsCount,
      @NonNull TextView tvSkitsMore, @NonNull TextView tvSkitsName,
      @NonNull ExpandableTextView tvSkitsSmallTitle, @NonNull TextView tvThumbsUpCount,
      @NonNull TextView tvUpdateState, @NonNull ImageView unlockTopIv,
      @NonNull ConstraintLayout vipCardLayout, @NonNull TextView vipTextView) {
    // All 60 assignments only copy references; no view is read, changed or checked here, since
    // bind has already rejected any null.
    this.rootView = rootView;
    this.KeyframesCardview = KeyframesCardview;
    this.adUnlockTv = adUnlockTv;
    this.beianTv = beianTv;
    this.collectLayout = collectLayout;
    this.descLayout = descLayout;
    this.feedContainer = feedContainer;
    this.guangxiaoIv = guangxiaoIv;
    this.imageSkitsCover = imageSkitsCover;
    this.imageView = imageView;
    this.imgChasingDramas = imgChasingDramas;
    this.imgDsTrend = imgDsTrend;
    this.imgKeyframes = imgKeyframes;
    this.imgPause = imgPause;
    this.imgScreenChange = imgScreenChange;
    this.imgShare = imgShare;
    this.imgThumbsUp = imgThumbsUp;
    this.imgTriangle01 = imgTriangle01;
    this.imgTriangle02 = imgTriangle02;
    this.imgTriangle03 = imgTriangle03;
    this.ivSearch = ivSearch;
    // Parameter layout2 lands in field layout_2; this is the only place where the two names
    // differ.
    this.layout_2 = layout2;
    this.layoutBottom = layoutBottom;
    this.layoutVip = layoutVip;
    this.likeLayout = likeLayout;
    this.llAction = llAction;
    this.llDoubleSpeed = llDoubleSpeed;
    this.llDoubleSpeedTip = llDoubleSpeedTip;
    this.llInfo = llInfo;
    this.llKeyframes = llKeyframes;
    this.llShortDramaInfo = llShortDramaInfo;
    this.llSkitsInfo = llSkitsInfo;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.openVipLayout = openVipLayout;
    this.playerView = playerView;
    this.qipaoIv = qipaoIv;
    this.recyclerViewJuji = recyclerViewJuji;
    this.recyclerViewJujiTab = recyclerViewJujiTab;
    this.seekBar = seekBar;
    this.seekBarBig = seekBarBig;
    this.shareLayout = shareLayout;
    this.topLayout = topLayout;
    this.turnIv = turnIv;
    this.tvChasingDramas = tvChasingDramas;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvDsTip = tvDsTip;
    this.tvDuration = tvDuration;
    this.tvFreeType = tvFreeType;
    this.tvInfo = tvInfo;
    this.tvShare = tvShare;
    this.tvSkitsCount = tvSkitsCount;
    this.tvSkitsMore = tvSkitsMore;
    this.tvSkitsName = tvSkitsName;
    this.tvSkitsSmallTitle = tvSkitsSmallTitle;
    this.tvThumbsUpCount = tvThumbsUpCount;
    this.tvUpdateState = tvUpdateState;
    this.unlockTopIv = unlockTopIv;
    this.vipCardLayout = vipCardLayout;
    this.vipTextView = vipTextView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
   * constraint-specific APIs on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach. Android then ignores the root's layout_ attributes,
   * so the caller must supply LayoutParams when adding the returned root somewhere.
   */
  @NonNull
  public static ItemPlayerEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or addView below throws
   * NullPointerException. A null parent with false is allowed.
   */
  @NonNull
  public static ItemPlayerEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even if the caller asked to attach. With true the
    // inflater would return the parent instead of the layout root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.item_player_episode, parent, false);
    // Adds the root by hand only after inflation, so the view handed to bind is the layout root
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of item_player_episode. Any other view either
   * fails a lookup below, which throws NullPointerException, or fails the cast at the end, which
   * throws ClassCastException. Each call creates a fresh binding over the same views.
   */
  @NonNull
  public static ItemPlayerEpisodeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the error message after the block needs.
    int id;
    // Each of the 59 lookups below breaks out of this block on the first null. The only way to
    // leave normally is the return at its end, so reaching the code after the block always means a
    // required view was missing.
    missingId: {
      // The search runs under rootView. Example: if the layout lacks Keyframes_cardview, this
      // first lookup returns null, id stays R.id.Keyframes_cardview, and no later lookup runs.
      id = R.id.Keyframes_cardview;
      // findChildViewById is generic, so the declared type acts as the expected class. A view of
      // another class under this id throws ClassCastException here rather than null.
      CardView KeyframesCardview = ViewBindings.findChildViewById(rootView, id);
      if (KeyframesCardview == null) {
        break missingId;
      }

      id = R.id.adUnlockTv;
      TextView adUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (adUnlockTv == null) {
        break missingId;
      }

      id = R.id.beianTv;
      TextView beianTv = ViewBindings.findChildViewById(rootView, id);
      if (beianTv == null) {
        break missingId;
      }

      id = R.id.collectLayout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.descLayout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.feedContainer;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.guangxiaoIv;
      ImageView guangxiaoIv = ViewBindings.findChildViewById(rootView, id);
      if (guangxiaoIv == null) {
        break missingId;
      }

      id = R.id.image_skits_cover;
      ShapeableImageView imageSkitsCover = ViewBindings.findChildViewById(rootView, id);
      if (imageSkitsCover == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // The capital K in this id must match the layout exactly, since resource ids are
      // case-sensitive.
      id = R.id.img_Keyframes;
      // The view under img_Keyframes must be a SurfaceView or a subclass of it for this assignment
      // to succeed.
      SurfaceView imgKeyframes = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyframes == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_screen_change;
      ImageView imgScreenChange = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenChange == null) {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The id is R.id.layout, but the local and field end in 2. Search for this id, not for the
      // field name, when tracing the view.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      LinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_double_speed;
      LinearLayout llDoubleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleSpeed == null) {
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

      id = R.id.ll_short_drama_info;
      LinearLayout llShortDramaInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShortDramaInfo == null) {
        break missingId;
      }

      id = R.id.ll_skits_info;
      LinearLayout llSkitsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSkitsInfo == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.openVipLayout;
      ConstraintLayout openVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipLayout == null) {
        break missingId;
      }

      // Found by R.id.player_view. Media3 PlayerView builds its own children, but only this top
      // view is checked here.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.qipaoIv;
      ImageView qipaoIv = ViewBindings.findChildViewById(rootView, id);
      if (qipaoIv == null) {
        break missingId;
      }

      // Both RecyclerViews are required, so a layout variant that drops either one makes bind
      // throw.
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

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.turnIv;
      ImageView turnIv = ViewBindings.findChildViewById(rootView, id);
      if (turnIv == null) {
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

      id = R.id.tv_free_type;
      TextView tvFreeType = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeType == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_skits_count;
      TextView tvSkitsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkitsCount == null) {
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

      // The layout must declare the app's ExpandableTextView class under tv_skits_small_title for
      // this typed lookup to succeed.
      id = R.id.tv_skits_small_title;
      ExpandableTextView tvSkitsSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkitsSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_up_count;
      TextView tvThumbsUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbsUpCount == null) {
        break missingId;
      }

      id = R.id.tv_update_state;
      TextView tvUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateState == null) {
        break missingId;
      }

      id = R.id.unlockTopIv;
      ImageView unlockTopIv = ViewBindings.findChildViewById(rootView, id);
      if (unlockTopIv == null) {
        break missingId;
      }

      id = R.id.vipCardLayout;
      ConstraintLayout vipCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipCardLayout == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 59 ids resolved to views of
      // the expected types.
      id = R.id.vipTextView;
      TextView vipTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipTextView == null) {
        break missingId;
      }

      // The cast is unchecked until run time: a root that is not a ConstraintLayout throws
      // ClassCastException here, after every child lookup has already succeeded. The argument
      // order must match the constructor's parameter order exactly.
      return new ItemPlayerEpisodeBinding((ConstraintLayout) rootView, KeyframesCardview,
          adUnlockTv, beianTv, collectLayout, descLayout, feedContainer, guangxiaoIv,
          imageSkitsCover, imageView, imgChasingDramas, imgDsTrend, imgKeyframes, imgPause,
          imgScreenChange, imgShare, imgThumbsUp, imgTriangle01, imgTriangle02, imgTriangle03,
          ivSearch, layout2, layoutBottom, layoutVip, likeLayout, llAction, llDoubleSpeed,
          llDoubleSpeedTip, llInfo, llKeyframes, llShortDramaInfo, llSkitsInfo, nameLayout, nameTv,
          openVipLayout, playerView, qipaoIv, recyclerViewJuji, recyclerViewJujiTab, seekBar,
          seekBarBig, shareLayout, topLayout, turnIv, tvChasingDramas, tvCurrentProgress, tvDsTip,
          tvDuration, tvFreeType, tvInfo, tvShare, tvSkitsCount, tvSkitsMore, tvSkitsName,
          tvSkitsSmallTitle, tvThumbsUpCount, tvUpdateState, unlockTopIv, vipCardLayout,
          vipTextView);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName returns the
    // full package:type/entry form, such as the entry adUnlockTv under type id, which is clearer
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so no caller can receive a
    // half-built binding. For example, a missing beianTv gives "Missing required view with ID: "
    // followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
