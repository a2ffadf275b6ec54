/*
 * Shows one full-screen, vertically paged short-drama page per item, in one of two fixed modes: a
 * home feed of recommended dramas that may include ad items, or the episodes of a single drama.
 * Each PlayerVH binds its page and resolves an ExoPlayerPlus, either reusing one from the
 * fragment's shared playerList by episode id or creating one through mainPlayerManager. It then
 * seeks to a saved position and prepares the player without starting playback, and play() or a tap
 * starts it later. The attach and detach callbacks keep visibleViewHolderList current, pause the
 * player and upload watch history, and recycling stops the player and removes the listener.
 * Playback speed is shared through Constant.playSpeedValue and the full-screen flag through the
 * adapter, so every holder reads the same values. Constant.firstPlayerPosition carries a resume
 * position into the next bind only, and the host learns of user actions through the nullable
 * lambda properties.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media3.common.Player
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.databinding.ItemPlayerEpisodeBinding
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.bean.WatchInfo
import com.telmelio.duanjuapp.playerShow.controller.ExoPlayerPlus
import com.telmelio.duanjuapp.playerShow.controller.MainPlayerManager
import com.telmelio.duanjuapp.playerShow.controller.ValidViewsUtil
import com.telmelio.duanjuapp.playerShow.controller.safeStop
import com.telmelio.duanjuapp.playerShow.controller.safePause
import com.telmelio.duanjuapp.playerShow.controller.safePlay
import com.telmelio.duanjuapp.playerShow.controller.safePrepare
import com.telmelio.duanjuapp.playerShow.view.PlayerShowFragment
import com.telmelio.duanjuapp.square.SearchActivity
import com.telmelio.duanjuapp.square.adapter.DialogJujiGridAdapter
import com.telmelio.duanjuapp.square.adapter.DialogJujiTabAdapter
import com.telmelio.duanjuapp.square.bean.AllEpisodeBean
import com.telmelio.duanjuapp.square.bean.JujiTabBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.UIUtils
import com.telmelio.duanjuapp.utils.getNumberFromatStr
import com.telmelio.duanjuapp.utils.getTimeFormatByMillis
import com.telmelio.duanjuapp.widget.ShareDialog
import com.telmelio.duanjuapp.widget.TipsDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import kotlin.math.abs

/**
 * 沉浸剧集播放器适配器
 */
class NewEpisodePlayerItemAdapter(private val context: Context,internal var playerShowFragment: PlayerShowFragment, internal val mainPlayerManager: MainPlayerManager, internal var simpleDramaList:ArrayList<SimpleDrama>, internal val isHome : Boolean,internal val isTeenager: Boolean,internal val lifecycleScope: LifecycleCoroutineScope,private val listRecommendDrama: ArrayList<RecommendDrama>?=null) : RecyclerView.Adapter<NewEpisodePlayerItemAdapter.PlayerVH>() {
    val TAG = "PlayerShowAdapter"

    /**
     * Invoked with the current recommended drama and the holder's adapter position, from a name
     * tap in home mode and from the "watch full drama" label, which is only visible in home mode.
     */
    var onToDetailListener: ((RecommendDrama, Int) -> Unit)? = null
    /**
     * Invoked from a name tap in episode mode with the drama id and episode id, and only after
     * both have been checked non-null.
     */
    var onToDramaDetailListener:((String, String) -> Unit)? = null
    /**
     * Invoked from the ad-unlock button with the drama and episode ids, with an empty string in
     * place of any id that is null.
     */
    var onAdUnlockEpisodeListener:((String, String) -> Unit)? = null
    /**
     * Invoked by playerPause after the player has been asked to pause, whether or not it was
     * playing.
     */
    var onPlayerPauseListener: (() -> Unit)? = null
    /**
     * Invoked by playerPlay only when the VIP gate layout is hidden, which is the same condition
     * under which safePlay is called.
     */
    var onPlayerPlayListener: (() -> Unit)? = null
    /**
     * Receives true when a long press forces double speed and false when the finger lifts or
     * playback resumes through playerPlay.
     */
    var onDoubleSpeedShowChangeListener:((Boolean) -> Unit)? = null
    /**
     * Receives true when the episode-selection panel opens and false when it closes, when an
     * episode is chosen from it, and on every bind in episode mode.
     */
    var onPlayerSizeChangeListener: ((Boolean) -> Unit)? = null
    var onPlayNextPlayerListener:((Int) -> Unit)? = null
    var onValidViewFinish:((SimpleDrama?, RecommendDrama?) -> Unit)? = null
    /**
     * The first argument is 1 when the request comes from the VIP card and 0 when it comes from
     * the open-VIP layout shown over a locked episode; the ids fall back to empty strings.
     */
    var toOpenVipAction: ((Int, String, String) -> Unit)? = null
    //是否正在提交新用户任务
    var isSubmitNewUserTaskDoing = false
    //跳转到验证码登录页面
    var toVerifyCodeLoginAction:((Int) -> Unit)? = null
    //暂存的新用户id
    var tempNewUserId:String? = null

    /**
     * Holds the holders that are currently attached to the window: onViewVisible adds to it and
     * onViewInvisible removes from it. pausePlay and the pause-icon checks walk this list, so
     * holders that are detached but not yet recycled are never touched by them.
     */
    private var visibleViewHolderList = ArrayList<PlayerVH>()

    //是否正在倍速状态中
    var isDoubleSpeed = false
    //是否在满屏状态
    internal var isFullScreenShow = false
    //是否显示倍速显示状态
    private var isShowDoubleSpeedView = false
    //上下滑动距离是否超过切换倍速的阈值
    private var isValidMove = false

    /**
     * Each holder gets the adapter's context rather than the parent's. Its binding is inflated
     * with attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerVH {
        val binding = ItemPlayerEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerVH(context, binding)
    }

    /**
     * Home mode counts the recommend list and episode mode counts simpleDramaList. A home adapter
     * built without a recommend list therefore shows no pages.
     */
    override fun getItemCount(): Int {
        if (isHome) {
            return listRecommendDrama?.size?:0
        }else{
            return simpleDramaList.size
        }
    }

    /**
     * All per-page setup happens in PlayerVH.bind, so a rebind of a reused holder runs the same
     * path as a first bind.
     */
    override fun onBindViewHolder(holder: PlayerVH, position: Int) {
        Log.e(TAG, "onBindViewHolder: position = $position")
        holder.bind(position)
    }

    /**
     * Attach is the signal that the page is on screen; onViewVisible registers the holder and may
     * hide its pause icon.
     */
    override fun onViewAttachedToWindow(holder: PlayerVH) {
        super.onViewAttachedToWindow(holder)
        //视图可见时
        holder.onViewVisible()
    }

    /**
     * Detach pauses the player and, once at least one second has played, uploads watch history.
     * RecyclerView detaches a holder before it recycles it, so this runs before releaseAndClear.
     */
    override fun onViewDetachedFromWindow(holder: PlayerVH) {
        super.onViewDetachedFromWindow(holder)
        //视图不可见时
        holder.onViewInvisible()
    }

    /**
     * Recycling detaches the player from the view, stops it and removes this holder's listener.
     * mainPlayer stays set, so the next bind of this holder takes the reuse branch and only swaps
     * the media source.
     */
    override fun onViewRecycled(holder: PlayerVH) {
        super.onViewRecycled(holder)
        Log.e(TAG, "onViewRecycled: viewholder ${holder.currentSimpleDrama?.episodeId} 被回收")
        //回收时释放资源并清空用到的数据
        holder.releaseAndClear()
    }

    /**
     * 暂停当前所有视频播放
     */
    fun pausePlay(){
        // Only attached holders are paused, because the list holds nothing else.
        visibleViewHolderList.forEach { vh->
            vh.playerPause()
        }
    }

    /**
     * Holds one page's views, its player reference and its playback bookkeeping. Being an inner
     * class, it reads and writes the adapter's mode flags, shared speed state and callbacks
     * directly.
     */
    inner class PlayerVH(val context: Context, val binding: ItemPlayerEpisodeBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The m3u8 address of the episode; it is cleared for ad items, which makes bind skip the
         * whole player setup.
         */
        internal var playUrl :String? = null
        //当前播放器的剧集id
        internal var episodeId: String? = null
        //当前播放的剧id
        internal var dramaId: String? = null
        //当前使用的播放器
        var mainPlayer: ExoPlayerPlus? = null
        //监听播放进度的handler
        internal val progressHandler = Handler(Looper.getMainLooper())
        //播放器进度更新器
        private var progressRunnable: Runnable? = null
        //延时隐藏备案号文字的任务
        private var beianTextRunnable: Runnable? = null
        //会员卡光效动画
        private var guangxiaoAnimator: ObjectAnimator? = null
        //当前条目位置
        var currentPosition = 0
        //正常播放时间，用于上报计算有效播放
        var normalPlayTime = 0

        /**
         * The player's duration in milliseconds as read during bind. It is 0 when the player does
         * not yet report a positive duration.
         */
        var durationLength = 0

        //当前播放的短剧
        var currentSimpleDrama: SimpleDrama? = null
        /**
         * Set only by home-mode binds; in episode mode it stays null, and several home-only
         * branches depend on that.
         */
        var currentRecommendDrama:RecommendDrama ? = null
        //是否已缓存完成
        internal var isCacheFinish = false

        /**
         * Cleared whenever the episode grid is touched, in loadShortDramaDetailView.
         */
        internal var isTabCheck = false
        /**
         * Both values are reset on every bind (false and 2), so a reused holder starts with fresh
         * retry state.
         */
        var isLoadNext = false
        var tryCount = 2
        //拖动进度的回调
        var onSeekListener:((Int) -> Unit)? = null
        //开始拖动进度条的回调
        var onStartTouchSeekListener:((Int) -> Unit)? = null

        /**
         * Stays -1 until bind reads a positive duration, and then holds the standard returned by
         * ValidViewsUtil for that duration.
         */
        var validViewsDuration = -1
        /**
         * Filled from the episode-list response and split into tabs of 30 by initJujiAdapter; the
         * grid adapter is given this same list.
         */
        val episodeNumlist = ArrayList<AllEpisodeBean>()
        val tabList = ArrayList<JujiTabBean>()
        /**
         * Rebuilt on every initJujiAdapter call and handed the tab list.
         */
        internal var tabAdapter: DialogJujiTabAdapter? = null

        /**
         * Gates play(). releaseAndClear resets it to true, so a recycled holder never carries over
         * a blocked state.
         */
        var isCanPlay = true
        var isUploadValidViews = false

        //按下时的纵坐标，用于判断上下滑动切换倍速
        private var touchStartY = 0f
        //按下时的播放倍速，未确认锁定或解锁时恢复
        private var touchStartSpeed = 1f

        /**
         * One listener instance per holder. bind adds it to the player and releaseAndClear removes
         * the same instance.
         */
        var playerListener: Player.Listener = PlayerVHPlayerListener(this, this@NewEpisodePlayerItemAdapter)

        /**
         * Fills the page for the given position, attaches a player, and installs every click and
         * touch handler, reading either the recommend list or simpleDramaList depending on the
         * mode.
         */
        fun bind(position: Int) {
            isLoadNext = false
            tryCount = 2
            currentPosition = position
            // Home pages hide the episode-mode bottom bar, show the cover, the "watch full drama"
            // label and search, and drop the trailing arrow next to the name.
            if (isHome) {
                binding.layoutBottom.visibility = View.GONE
                binding.tvSkitsMore.visibility = View.VISIBLE
                binding.imageSkitsCover.visibility = View.VISIBLE
                binding.ivSearch.visibility = View.VISIBLE
                binding.tvSkitsName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,0,0,0
                )

                // If there is no recommend list, bind returns here, before any player or click
                // handlers are set up.
                currentRecommendDrama = listRecommendDrama?.get(position)?:return
                // For an ad item the ids and URL are cleared, so the playback block below is
                // skipped in favour of its else branch.
                if (currentRecommendDrama?.isAd?:false){
                    binding.feedContainer.visibility = View.VISIBLE
                    binding.layout_2.visibility = View.GONE
                    dramaId = null
                    episodeId = null
                    playUrl = null
                    if (currentRecommendDrama?.mTTFeedAd != null){
                        val adView = currentRecommendDrama?.mTTFeedAd!!.adView
                        // The ad view is removed from any previous parent first, because Android
                        // refuses to add a view that already has a parent. The container is then
                        // emptied so it holds only this ad.
                        UIUtils.removeFromParent(adView)
                        binding.feedContainer.removeAllViews()
                        binding.feedContainer.addView(adView)
                    }
                }else{
                    // For a normal recommended item the ids and play URL come from the recommend
                    // data, and the text views are filled from it.
                    binding.feedContainer.visibility = View.GONE
                    binding.layout_2.visibility = View.VISIBLE
                    //播放地址
                    dramaId = currentRecommendDrama?.dramaId
                    episodeId = currentRecommendDrama?.episodeId
                    playUrl = currentRecommendDrama?.episodeInfo?.m3u8PlayUrl

                    updateRecommendDramaView(currentRecommendDrama!!)
                }

            }else{
                // Episode mode shows the bottom bar with drama info, hides the double-speed row,
                // cover, label and search, and adds a "more" arrow after the name.
                binding.layoutBottom.visibility = View.VISIBLE
                binding.llDoubleSpeed.visibility = View.GONE
                binding.llSkitsInfo.visibility = View.VISIBLE
                binding.tvSkitsMore.visibility = View.GONE
                binding.imageSkitsCover.visibility = View.GONE
                binding.ivSearch.visibility = View.GONE
                binding.tvSkitsName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,0,R.mipmap.ic_more_white,0
                )

                currentSimpleDrama = simpleDramaList[position]
                dramaId = currentSimpleDrama?.dramaId
                //剧集id
                episodeId = currentSimpleDrama?.episodeId
                playUrl = currentSimpleDrama?.m3u8PlayUrl

                //更新视图
                updateShortDramaView(currentSimpleDrama!!)

                // The host is told that the page is at normal size, matching the panel being
                // hidden a few lines below.
                onPlayerSizeChangeListener?.invoke(false)
            }

            // The full-screen flag belongs to the adapter, so a page bound after the user toggled
            // full screen opens in the same state.
            isClearScreenView(isFullScreenShow)
            binding.llShortDramaInfo.visibility = View.GONE
            // The VIP card is hidden in teenager mode and for members, and shown otherwise.
            if (isTeenager) {
                binding.vipCardLayout.visibility = View.GONE
            }else{
                if (UserInfoCache.isVip(context)){
                    binding.vipCardLayout.visibility = View.GONE
                }else{
                    binding.vipCardLayout.visibility = View.VISIBLE
                }
                // The shine sweep runs after layout, because the widths are only measured by then.
                // finishX is the card width minus the shine width, so a 300 px card with a 60 px
                // shine moves the shine from x 0 to x 240 every 900 ms, repeating until it is
                // cancelled.
                binding.guangxiaoIv.post {
                    val startX = 0f
                    val finishX = binding.vipCardLayout.width.toFloat() - binding.guangxiaoIv.width.toFloat()

                    // Any earlier sweep on this holder is cancelled first, so rebinding never
                    // leaves two animators driving the same view.
                    guangxiaoAnimator?.cancel()
                    val objectAnimator = ObjectAnimator.ofFloat(
                        binding.guangxiaoIv, "translationX", startX, finishX
                    )
                    objectAnimator.duration = 900
                    objectAnimator.repeatCount = ValueAnimator.INFINITE // 设置无限次重复
                    objectAnimator.start()
                    guangxiaoAnimator = objectAnimator
                }
                binding.vipCardLayout.setOnClickListener {
                    toOpenVipAction?.invoke(1, dramaId?:"", episodeId?:"")
                }
            }


            //设置播放地址
            if (!playUrl.isNullOrEmpty() && !episodeId.isNullOrEmpty()) {
                //当前视图是首次绑定
                if (mainPlayer == null) {
                    //先查看现存的播放器列表中是否有当前剧集id的player
                    for (exoPlayerPlus in this@NewEpisodePlayerItemAdapter.playerShowFragment.playerList) {
                        // On a holder's first bind, a player already in the fragment's shared
                        // playerList for this episode id is reused. Otherwise a new one is created
                        // and added to that list, so other holders can find it later. The whole
                        // player setup runs only when both the play URL and the episode id are
                        // non-empty.
                        if (exoPlayerPlus.episodeId == episodeId) {
                            mainPlayer = exoPlayerPlus
                            Log.e(TAG, "bind: 从现存列表中取播放器")
                            break
                        }
                    }
                    if (mainPlayer == null){
                        mainPlayer = mainPlayerManager.createPlayerPlus(episodeId!!, playUrl!!)
                        this@NewEpisodePlayerItemAdapter.playerShowFragment.playerList.add(mainPlayer!!)
                        Log.e(TAG, "bind: 创建新播放器，并存到列表中")
                    }
                }else{ //复用的viewHolder
                    Log.e(TAG, "bind: 当前是复用的viewHolder")
                    //如果复用视图中的playerId和当前要播放的剧集id不同，则重新设置下videSource
                    if (mainPlayer?.episodeId != episodeId) {
                        // A reused holder keeps its player and gets a new media source only when
                        // its player was on a different episode. resetPosition is false here, and
                        // seekTo below sets the start position.
                        val mediaSource = (context.applicationContext as MyApplication).createNewMediaSource(Uri.parse(playUrl))
                        mainPlayer?.exoPlayer?.setMediaSource(mediaSource, false)
                        mainPlayer?.episodeId = episodeId!!
                        Log.e(TAG, "bind: 给复用viewHolder重新设置视频源")
                    }
                }
                // Home pages start at the recommend item's saved position. Episode pages prefer
                // Constant.firstPlayerPosition when it is non-zero and otherwise use the episode's
                // own saved position.
                var playerPosition = 0L
                playerPosition = if (isHome){
                    currentRecommendDrama?.playPosition?:0
                }else{
                    if (Constant.firstPlayerPosition != 0L){
                        Constant.firstPlayerPosition
                    }else{
                        currentSimpleDrama?.playPosition?:0
                    }
                }

                // Any bind clears the carried position, home binds included. For example, if 42000
                // ms is stashed from the home page, the next bind seeks to 42000 and every bind
                // after it uses its item's own position.
                Constant.firstPlayerPosition = 0
                // The seek comes before prepare, and playWhenReady is set false below, so bound
                // pages buffer from the right spot without playing; play() or a tap starts them.
                mainPlayer?.exoPlayer?.seekTo(playerPosition)
                mainPlayer?.exoPlayer?.safePrepare()

                // The shared speed is applied, so a 2x lock carries over to every page that is
                // bound afterwards.
                mainPlayer?.exoPlayer?.setPlaybackSpeed(Constant.playSpeedValue)
                binding.playerView.player = mainPlayer?.exoPlayer
                // The view is tagged with the episode id, the same tag bindPlayerView sets when
                // the player is reattached.
                binding.playerView.tag = episodeId
                mainPlayer?.exoPlayer?.playWhenReady = false

                mainPlayer?.exoPlayer?.addListener(playerListener)

                // Before the player reports a positive duration this is 0, so both seek bars get
                // max 0 and validViewsDuration keeps its previous value.
                durationLength = mainPlayer?.exoPlayer?.duration?.takeIf { it > 0 }?.toInt()?:0
                if (durationLength > 0){
                    validViewsDuration = ValidViewsUtil.getValidViewsStandard(durationLength)
                }
                binding.seekBar.max = durationLength
                binding.seekBarBig.max = durationLength

                // The total is prefixed with "/" so it reads after the current-time text.
                binding.tvDuration.text = "/" + durationLength.getTimeFormatByMillis()
                // Only the small seek bar gets a change listener; the big one receives only its
                // max here.
                binding.seekBar.setOnSeekBarChangeListener(PlayerSeekBarListener(this,this@NewEpisodePlayerItemAdapter))

                // A tap first closes an open episode panel and restores the seek bar. Otherwise it
                // toggles between pause and play and shows or hides the pause icon to match.
                binding.playerView.setOnClickListener {
                    if (binding.llShortDramaInfo.visibility == View.VISIBLE) {
                        binding.llShortDramaInfo.visibility = View.GONE
                        binding.seekBar.visibility = View.VISIBLE
                        onPlayerSizeChangeListener?.invoke(false)
                    }else{
                        if (mainPlayer?.exoPlayer != null && mainPlayer!!.exoPlayer!!.isPlaying) {
                            playerPause()
                            binding.imgPause.visibility = View.VISIBLE
                        }else{
                            playerPlay()
                            binding.imgPause.visibility = View.GONE
                        }
                    }
                }

                // A long press is ignored while the episode panel is open, and returning false
                // leaves the event unconsumed. Otherwise playback is forced to 2.0x on the player
                // only, leaving Constant.playSpeedValue unchanged, so the touch-up can go back to
                // the speed the press began with.
                binding.playerView.setOnLongClickListener {
                    if (binding.llShortDramaInfo.visibility == View.VISIBLE) {
                        return@setOnLongClickListener false
                    }
                    isShowDoubleSpeedView = true
                    onDoubleSpeedShowChangeListener?.invoke(true)
                    // A paused page starts playing, because double speed only makes sense while
                    // the video runs.
                    if (mainPlayer?.exoPlayer != null && !mainPlayer!!.exoPlayer!!.isPlaying) {
                        playerPlay()
                        binding.imgPause.visibility = View.GONE
                    }
                    mainPlayer?.exoPlayer?.setPlaybackSpeed(2.0f)
                    binding.llDoubleSpeedTip.visibility = View.VISIBLE
                    //设置背景，图标，提示文字,提示文字颜色
                    if (Constant.playSpeedValue == 2f) {
                        // When 2x is already locked the hint offers a downward swipe to leave it
                        // and isDoubleSpeed is set true. Otherwise the hint offers an upward swipe
                        // to lock and the flag is set false.
                        binding.llDoubleSpeedTip.setBackgroundResource(R.drawable.shape_bg_ll_20_black)
                        binding.imgDsTrend.setImageResource(R.mipmap.to_move_down)
                        binding.tvDsTip.text = "下滑退出倍速"
                        binding.tvDsTip.setTextColor(Color.WHITE)
                        isDoubleSpeed = true
                    }else{
                        binding.llDoubleSpeedTip.setBackgroundResource(R.drawable.shape_bg_ll_20_black)
                        binding.imgDsTrend.setImageResource(R.mipmap.to_move_up)
                        binding.tvDsTip.text = "上滑锁定倍速"
                        binding.tvDsTip.setTextColor(Color.WHITE)
                        isDoubleSpeed = false
                    }
                    // Home mode tells the host about the double-speed state, while episode mode
                    // swaps its own info row for the double-speed row.
                    if (isHome) {
                        onDoubleSpeedShowChangeListener?.invoke(isShowDoubleSpeedView)
                    }else{
                        binding.layoutBottom.visibility = View.VISIBLE
                        binding.llDoubleSpeed.visibility = View.VISIBLE
                        binding.llSkitsInfo.visibility = View.GONE
                    }
                    isClearScreenView(true)

                    true
                }

                // The listener always returns false, so the view still detects taps and long
                // presses. Moves are tracked on every gesture, and the up branch decides whether a
                // speed change sticks.
                binding.playerView.setOnTouchListener { _, event ->
                    when (event?.action) {
                        // The start y and the speed at press time are saved. The speed is used to
                        // undo any change when the gesture ends without a committed swipe.
                        MotionEvent.ACTION_DOWN -> {
                            isValidMove = false
                            isShowDoubleSpeedView = false
                            touchStartY = event.y
                            touchStartSpeed = Constant.playSpeedValue
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // A positive delta means the finger moved down, and 300 px is the
                            // threshold for a change. For example, at 2x locked, a move from y 500
                            // to 850 gives +350 and sets speed 1 pending release. A return to y
                            // 700 gives +200, which only clears isValidMove; the up branch then
                            // restores the press-time speed.
                            val touchMoveY = event.y - touchStartY
                            if (isDoubleSpeed) { //当前是2倍速
                                if (touchMoveY > 0 && abs(touchMoveY) > 300) { //退出倍速
                                    isValidMove = true
                                    Constant.playSpeedValue = 1f
                                    binding.llDoubleSpeedTip.setBackgroundResource(R.drawable.shape_bg_ll_20_white)
                                    binding.imgDsTrend.setImageResource(R.mipmap.lock)
                                    binding.tvDsTip.text = "松手退出倍速"
                                    binding.tvDsTip.setTextColor(Color.parseColor("#242933"))
                                }else{ //继续保持倍速
                                    isValidMove = false
                                    binding.llDoubleSpeedTip.setBackgroundResource(R.drawable.shape_bg_ll_20_black)
                                    binding.imgDsTrend.setImageResource(R.mipmap.to_move_down)
                                    binding.tvDsTip.text = "下滑退出倍速"
                                    binding.tvDsTip.setTextColor(Color.WHITE)
                                }
                            }else{ //当前是1倍速
                                // At 1x, a move of more than 300 px upward sets speed 2 pending
                                // release, and the hint switches to "release to lock".
                                if (touchMoveY < 0 && abs(touchMoveY) > 300) { //锁定为二倍速
                                    isValidMove = true
                                    Constant.playSpeedValue = 2f
                                    binding.llDoubleSpeedTip.setBackgroundResource(R.drawable.shape_bg_ll_20_white)
                                    binding.imgDsTrend.setImageResource(R.mipmap.unlock)
                                    binding.tvDsTip.text = "松手锁定倍速"
                                    binding.tvDsTip.setTextColor(Color.parseColor("#242933"))
                                } else { //继续保持1倍速
                                    isValidMove = false
                                    binding.llDoubleSpeedTip.setBackgroundResource(R.drawable.shape_bg_ll_20_black)
                                    binding.imgDsTrend.setImageResource(R.mipmap.to_move_up)
                                    binding.tvDsTip.text = "上滑锁定倍速"
                                    binding.tvDsTip.setTextColor(Color.WHITE)
                                }
                            }
                        }
                        // The change sticks only if a long press started this gesture and the last
                        // move passed the threshold. Then isDoubleSpeed follows the new speed, the
                        // fragment's speed label is updated and the hint hides after one second.
                        // Any other gesture hides the hint at once and restores the press-time
                        // speed.
                        MotionEvent.ACTION_UP -> {
                            if (isShowDoubleSpeedView && isValidMove) {
                                if (Constant.playSpeedValue == 2f) {
                                    isDoubleSpeed = true
                                    binding.imgDsTrend.setImageResource(R.mipmap.lock)
                                    binding.tvDsTip.text = "已锁定2.0倍速"
                                    playerShowFragment.binding.tvMoreSpeed.text = Constant.playSpeedValue.toString() + "x"
                                }else{
                                    isDoubleSpeed = false
                                    binding.imgDsTrend.setImageResource(R.mipmap.unlock)
                                    binding.tvDsTip.text = "已恢复1x倍速"
                                    playerShowFragment.binding.tvMoreSpeed.text = "倍速"
                                }
                                // 延迟执行隐藏操作
                                Handler(Looper.getMainLooper()).postDelayed({
                                    binding.llDoubleSpeedTip.visibility = View.GONE
                                }, 1000) // 延迟时间为1000毫秒（1秒）
                            }else{
                                binding.llDoubleSpeedTip.visibility = View.GONE
                                Constant.playSpeedValue = touchStartSpeed
                            }
                            isValidMove = false
                            isShowDoubleSpeedView = false

                            // Both modes report false to the host, because isShowDoubleSpeedView
                            // has just been cleared; episode mode also restores its own info row.
                            if (isHome) {
                                onDoubleSpeedShowChangeListener?.invoke(isShowDoubleSpeedView)
                            }else{
                                binding.layoutBottom.visibility = View.VISIBLE
                                binding.llDoubleSpeed.visibility = View.GONE
                                binding.llSkitsInfo.visibility = View.VISIBLE
                                onDoubleSpeedShowChangeListener?.invoke(isShowDoubleSpeedView)
                            }
                            // The final shared speed replaces the 2.0x forced by the long press,
                            // and the full-screen state returns to the adapter-wide flag.
                            mainPlayer?.exoPlayer?.setPlaybackSpeed(Constant.playSpeedValue)
                            isClearScreenView(isFullScreenShow)
                        }
                    }
                    false
                }
            }else{
                // Ad items have no URL by design, so only non-ad pages get the failure toast;
                // mainPlayer is nulled so the playback calls become no-ops.
                if (!(isHome && currentRecommendDrama?.isAd == true)) MyToast(context, "获取视频链接失败").show()
                mainPlayer = null
            }

            // In home mode a name tap opens the recommendation detail. In episode mode it requires
            // both ids and passes them to the drama-detail callback.
            binding.nameLayout.setOnClickListener {
                if (isHome) {
                    if (currentRecommendDrama == null) {
                        return@setOnClickListener
                    }
                    onToDetailListener?.invoke(currentRecommendDrama!!, currentPosition)
                }else{
                    if (dramaId == null || episodeId == null) {
                        MyToast(context, "数据异常").show()
                        return@setOnClickListener
                    }
                    onToDramaDetailListener?.invoke(dramaId!!, episodeId!!)
                }
            }

            // The flag is adapter-wide, so only this holder's views change now and other pages
            // pick it up at their next bind or play.
            binding.imgScreenChange.setOnClickListener {
                isFullScreenShow = !isFullScreenShow
                isClearScreenView(isFullScreenShow)
            }

            // The local currentPosition here is the playback time and shadows the holder field,
            // which is why the callback reads this.currentPosition to get the adapter position.
            // The playback time is stashed so that the next bind resumes there.
            binding.tvSkitsMore.setOnClickListener {
                val currentPosition = mainPlayer?.exoPlayer?.currentPosition?:0
                Constant.firstPlayerPosition = currentPosition
                Log.e(TAG, "bind: Constant.firstPlayerPosition = ${Constant.firstPlayerPosition}")
                onToDetailListener?.invoke(currentRecommendDrama!!, this.currentPosition)
            }

            // The empty handler consumes taps on the panel so they do not reach the player view
            // underneath.
            binding.llShortDramaInfo.setOnClickListener {
                //防止点击透传到下层
            }
            binding.layoutVip.setOnClickListener {
                binding.llShortDramaInfo.visibility = View.GONE
                onPlayerSizeChangeListener?.invoke(false)
                isClearScreenView(false)
            }
            //显示选集面板并加载剧集列表
            binding.tvSkitsCount.setOnClickListener {
                // Opening the panel hides the info columns and seek bar and tells the host to
                // switch to the panel-open size before the episode list is requested.
                binding.llShortDramaInfo.visibility = View.VISIBLE
                isClearScreenView(true)
                binding.seekBar.visibility = View.GONE
                onPlayerSizeChangeListener?.invoke(true)

                // The request runs in the fragment's lifecycleScope, so it is cancelled along with
                // that lifecycle. Any exception becomes null and ends in the failure toast.
                lifecycleScope.launch {
                    val responseData = try {
                        // The request asserts a current drama inside the try, so a missing one ends
                        // up in the failure toast rather than a crash.
                        requestEpisodeList()
                    }catch (e:Exception){
                        null
                    }
                    // A successful response replaces the episode list and rebuilds both the tab
                    // adapter and the grid adapter from it.
                    if (responseData?.success == true) {
                        episodeNumlist.clear()
                        episodeNumlist.addAll(responseData.result)
                        initJujiAdapter()
                    }else{
                        MyToast(context, "获取剧集列表失败").show()
                    }
                }

            }

            binding.likeLayout.setOnClickListener {

                // The target state is the opposite of the model's liked flag. With no current
                // item, the comparison with false fails and the tap is handled as an unlike.
                val isLiked = if (isHome) {
                    val isLiked = currentRecommendDrama?.liked == false
                    // The click event records the drama and episode ids together with the like
                    // state the tap is asking for.
                    val jsonObject = JSONObject().apply {
                        put("drama_id", currentRecommendDrama?.dramaId?:"")
                        put("episode_id", currentRecommendDrama?.episodeId?:"")
                        put("is_liked", currentRecommendDrama?.liked == false)
                    }

                    playerShowFragment.insertCodeClickEvent(
                        playerShowFragment,
                        "like_click",
                        jsonObject.toString(),
                        "点击“点赞”心形按钮",
                        "",
                        ""
                    )
                    isLiked
                }else{

                    val isLiked = currentSimpleDrama?.liked == false
                    val jsonObject = JSONObject().apply {
                        put("drama_id", currentSimpleDrama?.dramaId?:"")
                        put("episode_id", currentSimpleDrama?.episodeId?:"")
                        put("is_liked", currentSimpleDrama?.liked == false)
                    }

                    playerShowFragment.insertCodeClickEvent(
                        playerShowFragment,
                        "like_click",
                        jsonObject.toString(),
                        "点击“点赞”心形按钮",
                        "",
                        ""
                    )
                    isLiked
                }

                // Unliking asks first. The dialog's cancel button is relabelled "confirm" and
                // sends the request, while the confirm button, now labelled "think again", has no
                // handler set here.
                if (!isLiked){
                    val tipsDialog = TipsDialog(context, "确认取消收藏吗？", "取消后可能找不到本剧哦～")
                    tipsDialog.binding.cancelTv.text = "确认"
                    tipsDialog.binding.confirmTv.text = "再想想"
                    tipsDialog.show()
                    tipsDialog.binding.cancelTv.setOnClickListener {
                        liked(isLiked, dramaId!!, episodeId!!)
                        tipsDialog.dismiss()
                    }

                }else{
                    liked(isLiked, dramaId!!, episodeId!!)
                }
            }

            //追剧
            binding.collectLayout.setOnClickListener {
                // The target state comes from the star icon's selected flag rather than from the
                // model, because collect updates only the icon after a success.
                val isCollected = !binding.imgChasingDramas.isSelected
                val dramaName: String

                if (isHome) {
                    val jsonObject = JSONObject().apply {
                        put("drama_id", currentRecommendDrama?.dramaId ?: "")
                        put("is_favorited", isCollected)
                    }

                    playerShowFragment.insertCodeClickEvent(
                        playerShowFragment,
                        "favorite_click",
                        jsonObject.toString(),
                        "点击“追剧”星星按钮",
                        "",
                        ""
                    )

                    dramaName = currentRecommendDrama?.dramaInfo?.name ?: ""
                } else {
                    val jsonObject = JSONObject().apply {
                        put("drama_id", currentSimpleDrama?.dramaId ?: "")
                        put("is_favorited", isCollected)
                    }

                    playerShowFragment.insertCodeClickEvent(
                        playerShowFragment,
                        "favorite_click",
                        jsonObject.toString(),
                        "点击“追剧”星星按钮",
                        "",
                        ""
                    )

                    dramaName = currentSimpleDrama?.dramaName ?: ""
                }

                // The click is logged before this check, so a missing drama id still produces a
                // click event followed by the "data error" toast.
                if (dramaId == null) {
                    MyToast(context, "数据异常").show()
                    return@setOnClickListener
                }

                // Un-collecting goes through the same relabelled confirmation dialog as unliking;
                // collecting is sent straight away.
                if (binding.imgChasingDramas.isSelected) {
                    val tipsDialog = TipsDialog(context, "确认取消追剧吗？", "取消后可能找不到本剧哦～")
                    tipsDialog.binding.cancelTv.text = "确认"
                    tipsDialog.binding.confirmTv.text = "再想想"
                    tipsDialog.show()
                    tipsDialog.binding.cancelTv.setOnClickListener {
                        collect(isCollected, dramaId!!, dramaName)
                        tipsDialog.dismiss()
                    }
                } else {
                    collect(isCollected, dramaId!!, dramaName)
                }
            }

            binding.shareLayout.setOnClickListener {

                // The poster uses the current mode's data, with empty text and a count of 0 in
                // place of missing values, and an empty fourth field.
                var sharePosterBean = if(this@NewEpisodePlayerItemAdapter.isHome) {
                    ShareDialog.SharePosterBean(
                        currentRecommendDrama?.dramaInfo?.coverUrl?:"",
                        currentRecommendDrama?.dramaInfo?.name?: "",
                        currentRecommendDrama?.dramaInfo?.shortDramaDescribe?:"",
                        "",
                        currentRecommendDrama?.dramaInfo?.episodeCount?:0
                    )
                }else{
                    ShareDialog.SharePosterBean(
                        currentSimpleDrama?.coverUrl?:"",
                        currentSimpleDrama?.dramaName?: "",
                        currentSimpleDrama?.dramaDescribe?:"",
                        "",
                        currentSimpleDrama?.episodeCount?:0
                    )
                }
                // The cast requires the holder's context to be an Activity, or it throws
                // ClassCastException.
                val shareDialog = ShareDialog(context as Activity, sharePosterBean)
                shareDialog.sharePosterListener = {
                }
                //分享点击要做插码
                shareDialog.shareClickInsertCodeEvent = { shareChannel ->
                    if (isHome) {
                        // 插码日志处理
                        val dramaInfo = currentRecommendDrama?.dramaInfo
                        // Home mode logs the recommendation flag and recommend id of the item.
                        // Episode mode always logs is_recommend false with an empty id.
                        val jsonObject = JSONObject().apply {
                            put("drama_id", dramaInfo?.id?:"")
                            put("episode_id", currentRecommendDrama?.episodeInfo?.id?:"")
                            put("is_recommend", dramaInfo?.isRecommend)
                            put("recommend_id", currentRecommendDrama?.recommendId?:"")
                            put("share_channel", shareChannel)
                        }

                        playerShowFragment.insertCodeClickEvent(
                            playerShowFragment,
                            "share_click",
                            jsonObject.toString(),
                            "点击“分享”心形按钮",
                            "",
                            ""
                        )
                    } else {
                        // 插码日志处理
                        val jsonObject = JSONObject().apply {
                            put("drama_id", currentSimpleDrama?.dramaId?:"")
                            put("episode_id", currentSimpleDrama?.episodeId?:"")
                            put("is_recommend", false)
                            put("recommend_id", "")
                            put("share_channel", shareChannel)
                        }

                        playerShowFragment.insertCodeClickEvent(
                            playerShowFragment,
                            "share_click",
                            jsonObject.toString(),
                            "点击“分享”心形按钮",
                            "",
                            ""
                        )
                    }
                }
                shareDialog.show()
            }


            binding.openVipLayout.setOnClickListener {
                toOpenVipAction?.invoke(0, dramaId?:"", episodeId?:"")
            }
            binding.adUnlockTv.setOnClickListener {
                onAdUnlockEpisodeListener?.invoke(dramaId?:"", episodeId?:"")
            }
            binding.ivSearch.setOnClickListener {
                val intent = Intent(context, SearchActivity::class.java)
                context.startActivity(intent)
            }
        }

        /**
         * Undoes the VIP gate and keyframe views, resets the load, cache and play flags, detaches
         * the view from the player, stops it, and cancels the pending filing-text hide and the
         * shine sweep. The player itself stays in mainPlayer and in the fragment's list.
         */
        fun releaseAndClear(){
            binding.playerView.visibility = View.VISIBLE
            binding.layoutVip.visibility = View.GONE
            binding.seekBar.isEnabled = true
            binding.llKeyframes.visibility = View.GONE
            binding.KeyframesCardview.visibility = View.GONE
            binding.imgKeyframes.visibility = View.GONE
            isLoadNext = false
            isCacheFinish = false
            isCanPlay = true
            binding.playerView.player = null
            mainPlayer?.exoPlayer?.safeStop()
            mainPlayer?.exoPlayer?.removeListener(playerListener)

            beianTextRunnable?.let { binding.beianTv.removeCallbacks(it) }
            guangxiaoAnimator?.cancel()
        }

        //是否为正常速度播放
        fun isNormalSpeedPlay() : Boolean{
            // Playback counts as normal speed only when no double-speed hint is showing and the
            // shared speed is exactly 1, so a held or locked 2x is excluded.
            if (binding.llDoubleSpeedTip.visibility == View.VISIBLE) return false
            return Constant.playSpeedValue == 1f
        }

        fun bindPlayerView(episodeId: String) {
            // Reattaches the player to the view and retags it, since releaseAndClear sets the
            // view's player to null.
            binding.playerView.player = mainPlayer?.exoPlayer
            binding.playerView.tag = episodeId
        }

        fun playerStop() {
            mainPlayer?.exoPlayer?.safeStop()
        }

        /**
         * Playback starts only when the VIP gate is hidden. The rest runs either way: the
         * double-speed hint is hidden, the bottom bar reset, the shared speed reapplied (undoing a
         * held 2x), the full-screen state restored and the progress updater started.
         */
        fun playerPlay() {
            bindPlayerView(episodeId?:"")
            if (binding.layoutVip.visibility == View.GONE) {
                mainPlayer?.exoPlayer?.safePlay()
                onPlayerPlayListener?.invoke()
            }
            binding.llDoubleSpeedTip.visibility = View.GONE
            if (isHome) {
                onDoubleSpeedShowChangeListener?.invoke(false)
            }else{
                binding.layoutBottom.visibility = View.VISIBLE
                binding.llDoubleSpeed.visibility = View.GONE
                binding.llSkitsInfo.visibility = View.VISIBLE
                onDoubleSpeedShowChangeListener?.invoke(false)
            }
            mainPlayer?.exoPlayer?.setPlaybackSpeed(Constant.playSpeedValue)
            isClearScreenView(isFullScreenShow)
            startProgressUpdater()
            // The user is fetched again on every play, so the VIP card follows a membership
            // bought meanwhile.
            lifecycleScope.launch {
                playerPlayBlock(this@PlayerVH, this@NewEpisodePlayerItemAdapter)
            }
        }

        fun playerPause() {
            // The pause callback fires on every call, including when the player was already paused
            // or is null.
            mainPlayer?.exoPlayer?.safePause()
            onPlayerPauseListener?.invoke()
        }

        fun collect(isCollect: Boolean, dataId: String, dataName: String) {
            // The two branches differ only in the flag passed to requestCollect. Any exception
            // leaves response null.
            lifecycleScope.launch {
                var response:BaseResult<String>? = null
                if (isCollect){
                    try {
                        response = requestCollect(true, dataId, dataName)
                    }catch (e:Exception){

                    }
                }else{
                    try {
                        response = requestCollect(false, dataId, dataName)
                    }catch (e:Exception){

                    }
                }
                    // A null or refused response covers both a failed request and a swallowed
                    // exception; in either case the UI is left untouched.
                    if (response?.success == true){
                        // After a successful collect the star is selected and a dialog names the
                        // drama; after an un-collect the star is reset. The model's collected
                        // field is not changed here.
                        if (isCollect) {
                            // 收藏成功
                            binding.imgChasingDramas.isSelected = true
                            binding.imgChasingDramas.setImageResource(R.mipmap.chased_dramas)
                            binding.tvChasingDramas.text = "已追剧"
                            val alertDialog = AlertDialog.Builder(context, R.style.CustomDialog)
                                .setMessage("系统将根据剧集优先使用免费额度")
                                .setTitle("追剧成功：《$dataName》")
                                .setPositiveButton("确定") { _, _ -> }
                                .create()

                            // A dim amount of 0.2 keeps the content behind the dialog mostly
                            // visible.
                            alertDialog.window?.apply {
                                setDimAmount(0.2f)
                            }

                            alertDialog.show()

                            //显示内容居中
                            val messageTextView = alertDialog.findViewById<TextView>(android.R.id.message)
                            // The message view is looked up after show(), because an AlertDialog
                            // builds its content views only when it is shown.
                            messageTextView?.gravity = Gravity.CENTER
                        } else {
                            //取消收藏，重置界面
                            binding.imgChasingDramas.isSelected = false
                            binding.imgChasingDramas.setImageResource(R.mipmap.chasing_dramas)
                            binding.tvChasingDramas.text = "追剧"
                        }
                    }
            }
        }

        fun liked(isLiked: Boolean, dramaId: String, likeId: String) {
            lifecycleScope.launch {
                val responseData = try{
                    // Liking sends the drama id and the episode id, while unliking sends only the
                    // episode id; both include Constant.uid.
                    if (isLiked) {
                        RetrofitClient.getInstance().apiService.userLike(Constant.uid, dramaId, likeId)
                    } else {
                        RetrofitClient.getInstance().apiService.removeLike(Constant.uid, likeId)
                    }
                }catch (e:Exception){
                    null
                }

                // A null or refused response means the request failed or threw, and nothing
                // changes then.
                if (responseData?.success == true){
                        // A non-zero stored count is incremented and saved, so 12 shows 13. A
                        // stored 0 shows "1" and stays 0, which matches the view rule that a zero
                        // count with liked set displays as 1.
                        if (isLiked) {
                            var likeCountEntity: Long
                            if (isHome) {

                                likeCountEntity = currentRecommendDrama?.episodeInfo?.likeCount?:0
                                if (likeCountEntity != 0L) {
                                    likeCountEntity++
                                    currentRecommendDrama?.episodeInfo?.likeCount = likeCountEntity
                                    currentRecommendDrama?.liked = true
                                    binding.tvThumbsUpCount.text = getNumberFromatStr(likeCountEntity)
                                }else{
                                    binding.tvThumbsUpCount.text = "1"
                                }
                                currentRecommendDrama?.liked = true
                            }else{

                                likeCountEntity = currentSimpleDrama?.likeCount?:0
                                if (likeCountEntity != 0L) {
                                    likeCountEntity++
                                    currentSimpleDrama?.likeCount = likeCountEntity
                                    currentSimpleDrama?.liked = true
                                    binding.tvThumbsUpCount.text = getNumberFromatStr(likeCountEntity)
                                }else{
                                    binding.tvThumbsUpCount.text = "1"
                                }
                                currentSimpleDrama?.liked = true
                            }

                            // 点赞成功
                            binding.imgThumbsUp.setImageResource(R.mipmap.thumbs_up_had)
                            MyToast(context, "点赞成功").show()
                        }else{
                            // Unliking decrements a non-zero count, so 13 shows 12, while a stored
                            // 0 just shows "0". Either way liked is cleared on the model.
                            var likeCountEntity: Long
                            if (isHome) {
                                likeCountEntity = currentRecommendDrama?.episodeInfo?.likeCount?:0
                                if (likeCountEntity != 0L) {
                                    likeCountEntity--
                                    currentRecommendDrama?.episodeInfo?.likeCount = likeCountEntity
                                    currentRecommendDrama?.liked = false
                                    binding.tvThumbsUpCount.text = getNumberFromatStr(likeCountEntity)
                                }else{
                                    binding.tvThumbsUpCount.text = "0"
                                }
                                currentRecommendDrama?.liked = false
                            }else{
                                likeCountEntity = currentSimpleDrama?.likeCount?:0
                                if (likeCountEntity != 0L) {
                                    likeCountEntity--
                                    currentSimpleDrama?.likeCount = likeCountEntity
                                    currentSimpleDrama?.liked = false
                                    binding.tvThumbsUpCount.text = getNumberFromatStr(likeCountEntity)
                                }else{
                                    binding.tvThumbsUpCount.text = "0"
                                }
                                currentSimpleDrama?.liked = false
                            }

                            //取消点赞，重置界面
                            binding.imgThumbsUp.setImageResource(R.mipmap.thumbs_up)
                            MyToast(context, "已取消点赞").show()
                        }
                    }
            }
        }

        /**
         * 显示备案文字
         */
        fun showBeianText(){
            // The filing text is shown fully opaque and any pending hide is cancelled, so repeated
            // calls restart the three-second wait instead of stacking hides.
            binding.beianTv.visibility = View.VISIBLE
            binding.beianTv.alpha = 1f
            beianTextRunnable?.let {
                binding.beianTv.removeCallbacks(it)
            }
            // After three seconds the text fades out over one second, then becomes GONE with alpha
            // restored to 1 so the next show starts opaque.
            beianTextRunnable = Runnable {
                binding.beianTv.animate()
                    .alpha(0f)
                    .setDuration(1000)
                    .withEndAction {
                        binding.beianTv.visibility = View.GONE
                        binding.beianTv.alpha = 1f // 重置alpha为1
                    }
            }
            beianTextRunnable?.let { binding.beianTv.postDelayed(it, 3000) }
        }

        fun resetValidViewsData(){
            // Accumulated normal play under 3000 ms is dropped, so 2500 becomes 0 while 4000 stays
            // as it is.
            if (normalPlayTime < 3000){
                normalPlayTime = 0
            }
        }

        fun startProgressUpdater() {
            // The runnable is created once and reused. Removing queued copies before posting means
            // repeated calls never run two update chains, and the first update runs right away.
            if (progressRunnable == null) {
                progressRunnable = ProgressUpdater(this, this@NewEpisodePlayerItemAdapter)
            }
            progressHandler.removeCallbacks(progressRunnable!!)
            progressHandler.post(progressRunnable!!)
        }

        internal fun stopProgressUpdater() {
            // The runnable is nulled as well, so the next start creates a fresh updater.
            progressRunnable?.let {
                progressHandler.removeCallbacks(it)
                progressRunnable = null
            }
        }

        //切换到当前页面后开始播放
        fun play() {
            // isCanPlay only gates preparing and starting the player; watch history is uploaded on
            // every call.
            Log.e(TAG, "play: isCanPlay = ${isCanPlay}")

            if (isCanPlay) {
                mainPlayer?.exoPlayer?.safePrepare()
                playerPlay()
                binding.imgPause.visibility = View.GONE
            }

            uploadWatchHistory()

        }

        //ViewHolder有可见时的操作
        fun onViewVisible() {
            // The pause icon is hidden only when no attached holder is playing and this one is
            // paused. The check runs before this holder adds itself, and a null player never
            // matches false.
            var hasPlaying = false
            for (holder in visibleViewHolderList) {
                if (holder.mainPlayer?.exoPlayer?.isPlaying == true) {
                    hasPlaying = true
                    break
                }
            }
            if (!hasPlaying) {
                if (mainPlayer?.exoPlayer?.isPlaying == false) {
                    binding.imgPause.visibility = View.GONE
                }
            }
            this@NewEpisodePlayerItemAdapter.visibleViewHolderList.add(this)
        }

        //ViewHolder不可见时的操作
        fun onViewInvisible() {
            //不可见时统一处理暂停操作
            playerPause()
            // After pausing and unregistering, the first remaining attached holder that is paused
            // has its pause icon hidden.
            this@NewEpisodePlayerItemAdapter.visibleViewHolderList.remove(this)

            for (holder in visibleViewHolderList) {
                if (holder.mainPlayer?.exoPlayer?.isPlaying == false) {
                    holder.binding.imgPause.visibility = View.GONE
                    break
                }
            }
            //播放不足1秒不做处理
            val dieCurrentPosition = mainPlayer?.exoPlayer?.currentPosition?:0
            // Under one second of playback the method returns here, which skips both the history
            // upload and the cancelling of the filing-text hide. For example, a page left at 800
            // ms uploads nothing.
            if (dieCurrentPosition < 1000) return

            uploadWatchHistory()

            beianTextRunnable?.let { binding.beianTv.removeCallbacks(it) }
        }

        fun uploadWatchHistory() {

            // The current position is written back to the item first, so a later bind of the same
            // item resumes there. A home episode with no number is recorded as episode 1.
            val info:WatchInfo
            if (isHome) {
                currentRecommendDrama?.playPosition = mainPlayer?.exoPlayer?.currentPosition?:0
                info = WatchInfo(
                    Constant.channel,
                    currentRecommendDrama!!.episodeInfo?.episodeNum?:1,
                    currentRecommendDrama!!.dramaId,
                    currentRecommendDrama!!.episodeId,
                    null,
                    null,
                    mainPlayer?.exoPlayer?.currentPosition,
                    null,
                    Constant.uid,
                    currentRecommendDrama!!.dramaInfo?.name,
                    currentRecommendDrama!!.dramaInfo?.coverUrl,
                    currentRecommendDrama!!.dramaInfo?.episodeCount,
                    mainPlayer?.exoPlayer?.duration?:0
                )
            }else {
                currentSimpleDrama?.playPosition = mainPlayer?.exoPlayer?.currentPosition?:0
                info = WatchInfo(
                    Constant.channel,
                    currentSimpleDrama!!.episodeCode,
                    currentSimpleDrama!!.dramaId,
                    currentSimpleDrama!!.episodeId,
                    null,
                    null,
                    mainPlayer?.exoPlayer?.currentPosition,
                    null,
                    Constant.uid,
                    currentSimpleDrama!!.dramaName,
                    currentSimpleDrama!!.coverUrl,
                    currentSimpleDrama!!.episodeCount,
                    mainPlayer?.exoPlayer?.duration?:0
                )
            }

            //vip剧集，非会员不提交播放记录
            if (currentSimpleDrama?.episodeFreeType == 1) {
                // Bind never sets currentSimpleDrama in home mode, so this member check only
                // applies in episode mode. A VIP episode watched without a cache or with
                // membership status 0 is neither saved nor uploaded.
                val userInfo = UserInfoCache.getCache(context)
                if (userInfo?.membershipStatus == 0 || userInfo == null){
                    return
                }
            }

            //保存观看记录，并通知观看历史刷新
            if (!isHome) {
                // Episode mode keeps only the latest record as JSON under WATCH_HISTORY_DATA,
                // replacing the previous one, and posts an event so the history view refreshes.
                val gson = Gson()
                val watchInfoJsonStr = gson.toJson(info)

                val sharedPreferencesHelper = SharedPreferencesHelper(context)
                sharedPreferencesHelper.putString("WATCH_HISTORY_DATA", watchInfoJsonStr)

                EventBus.getDefault().post(EventBusNotifyEvent(Constant.WATCH_HISTORY_UPLOAD_COMPLETE))
            }

            lifecycleScope.launch {
                try {
                    // This call resolves to a function that takes a WatchInfo, not to this
                    // no-argument method. Any exception it throws is discarded.
                    uploadWatchHistory(info)
                } catch (e: Exception) {

                }
            }
        }

        //设置是否满屏显示
        fun isClearScreenView(isClear: Boolean) {
            // Full screen hides the info and action columns. Normal view shows the info column,
            // shows actions except in teenager mode, and rebuilds the subtitle as "episode
            // name|description", where a missing value renders as the text null.
            if (isClear) {
                //满屏操作
                binding.imgScreenChange.setImageResource(R.mipmap.not_full_screen)
                binding.llInfo.visibility = View.GONE
                binding.llAction.visibility = View.GONE
            }else{
                //不满屏操作
                binding.imgScreenChange.setImageResource(R.mipmap.full_screen)
                binding.llInfo.visibility = View.VISIBLE
                if (isTeenager) {
                    binding.llAction.visibility = View.GONE
                }else{
                    binding.llAction.visibility = View.VISIBLE
                    if (isHome) {
                        binding.tvSkitsSmallTitle.setContent("${currentRecommendDrama?.episodeInfo?.name}" + "|" + "${currentRecommendDrama?.dramaInfo?.shortDramaDescribe}")
                    }else{
                        binding.tvSkitsSmallTitle.setContent("${currentSimpleDrama?.episodeName}" + "|" + "${currentSimpleDrama?.dramaDescribe}")
                    }
                }
            }
        }

        //更新短剧信息视图，VIP剧集对非会员显示开通会员界面
        fun updateShortDramaView(shortDrama:SimpleDrama) {
            // A VIP episode shown to a user with no cache or membership status 0 gets the open-VIP
            // layout over an invisible player view, and playerPlay refuses to start while it is
            // shown. Only releaseAndClear hides it again.
            if (shortDrama.episodeFreeType == 1) {
                val userInfo = UserInfoCache.getCache(context)
                if (userInfo?.membershipStatus == 0 || userInfo == null) {
                    binding.layoutVip.visibility = View.VISIBLE
                    binding.playerView.visibility = View.INVISIBLE
                    binding.tvInfo.text = "《"+currentSimpleDrama?.dramaName+"》 "+currentSimpleDrama?.episodeName

                    binding.qipaoIv.post {
                        val startX = 0f
                        // The bubble sweeps from x 0 to the button width minus its own width,
                        // every 900 ms, repeating without end.
                        val finishX = binding.openVipLayout.width.toFloat() - binding.qipaoIv.width.toFloat()

                        val objectAnimator = ObjectAnimator.ofFloat(binding.qipaoIv, "translationX", startX, finishX)
                        objectAnimator.duration = 900
                        objectAnimator.repeatCount = ValueAnimator.INFINITE // 设置无限次重复
                        objectAnimator.start()
                    }
                }
            }


            binding.beianTv.text = shortDrama.filingNumber?:""
            Glide.with(context).load(shortDrama.coverUrl)
                .placeholder(R.color.gray_be)
                .error(R.color.black_81).into(binding.imageSkitsCover)
            binding.tvSkitsName.text = shortDrama.dramaName
            binding.tvSkitsSmallTitle.setContent("${shortDrama.episodeName}" + "|" + shortDrama.dramaDescribe)
            // A zero count displays "1" when the user has liked the episode and "0" otherwise; any
            // other count is formatted.
            if (shortDrama.likeCount == 0L) {
                if (shortDrama.liked) {
                    binding.tvThumbsUpCount.text = "1"
                }else{
                    binding.tvThumbsUpCount.text = "0"
                }
            }else{
                binding.tvThumbsUpCount.text = getNumberFromatStr(shortDrama.likeCount.toLong())
            }

            if (shortDrama.collected) {
                binding.imgChasingDramas.isSelected = true
                binding.imgChasingDramas.setImageResource(R.mipmap.chased_dramas)
                binding.tvChasingDramas.text = "已追剧"
            }else{
                binding.imgChasingDramas.isSelected = false
                binding.imgChasingDramas.setImageResource(R.mipmap.chasing_dramas)
                binding.tvChasingDramas.text = "追剧"
            }

            if (shortDrama.liked) {
                binding.imgThumbsUp.setImageResource(R.mipmap.thumbs_up_had)
            }else{
                binding.imgThumbsUp.setImageResource(R.mipmap.thumbs_up)
            }
            // Free type 0 and 1 get their own labels and every other value shows as fully free;
            // the same mapping is used in the detail view.
            val dramaFreeTypeStr = if (shortDrama.dramaFreeType == 0) "限时全免" else if (shortDrama.dramaFreeType == 1) "vip免费" else "全免"
            binding.tvSkitsCount.text = "选集 · 全${shortDrama.episodeCount}集 · $dramaFreeTypeStr"
        }

        fun updateRecommendDramaView(recommendDrama: RecommendDrama) {
            // Mirrors updateShortDramaView with the nested recommend data, but has no VIP gate and
            // also fills the "watch full drama" label with the episode count.
            binding.beianTv.text = recommendDrama.dramaInfo?.filingNumber?:""
            Glide.with(context).load(recommendDrama.dramaInfo?.coverUrl)
                .placeholder(R.color.gray_be)
                .error(R.color.black_81).into(binding.imageSkitsCover)
            binding.tvSkitsName.text = recommendDrama.dramaInfo?.name
            binding.tvSkitsSmallTitle.setContent("${recommendDrama.episodeInfo?.name}" + "|" + recommendDrama.dramaInfo?.shortDramaDescribe)
            if (recommendDrama.episodeInfo?.likeCount == 0L) {
                if (recommendDrama.liked) {
                    binding.tvThumbsUpCount.text = "1"
                }else{
                    binding.tvThumbsUpCount.text = "0"
                }
            }else{
                binding.tvThumbsUpCount.text = getNumberFromatStr(recommendDrama.episodeInfo?.likeCount?: 0L)
            }
            binding.tvSkitsMore.text = "观看完整短剧 · 全${recommendDrama.dramaInfo?.episodeCount}集"

            if (recommendDrama.collected) {
                binding.imgChasingDramas.isSelected = true
                binding.imgChasingDramas.setImageResource(R.mipmap.chased_dramas)
                binding.tvChasingDramas.text = "已追剧"
            }else{
                binding.imgChasingDramas.isSelected = false
                binding.imgChasingDramas.setImageResource(R.mipmap.chasing_dramas)
                binding.tvChasingDramas.text = "追剧"
            }

            if (recommendDrama.liked) {
                binding.imgThumbsUp.setImageResource(R.mipmap.thumbs_up_had)
            }else{
                binding.imgThumbsUp.setImageResource(R.mipmap.thumbs_up)
            }
        }

        private fun initJujiAdapter() {
            // Episodes are grouped 30 per tab and each label uses the episode numbers at a chunk's
            // ends. With numbers 1 to 65 in order, the tabs are "1-30", "31-60" and "61-65", and a
            // 61-episode list ends with a single "61" tab.
            val splitList = episodeNumlist.chunked(30)
            tabList.clear()

            for (split in splitList) {
                //如果只有一集的话，只显示一个
                if (split.first() == split.last()) {
                    tabList.add(JujiTabBean((split.first().episodeNum).toString(), split.first().episodeNum, split.first().episodeNum))
                }else{
                    tabList.add(JujiTabBean("${split.first().episodeNum}-${split.last().episodeNum}", split.first().episodeNum, split.last().episodeNum))
                }
            }

            // The first tab starts checked; an empty list gives no tabs and nothing checked.
            if (tabList.isNotEmpty()) {
                tabList[0].isChecked = true
            }

            binding.recyclerViewJujiTab.layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
            tabAdapter = DialogJujiTabAdapter(context, tabList)
            binding.recyclerViewJujiTab.adapter = tabAdapter

            //选项卡点击
            tabAdapter?.onItemClickListener = JujiTabSelectListener(this)


            // 剧集视图宫格
            binding.recyclerViewJuji.layoutManager = GridLayoutManager(context, 6)
            // The six-column grid highlights the current episode id. In home mode that id is
            // empty, because currentSimpleDrama is unset there.
            val adapter = DialogJujiGridAdapter(context, episodeNumlist)
            adapter.episodeId = currentSimpleDrama?.episodeId?:""
            binding.recyclerViewJuji.adapter = adapter

            adapter.onItemClickListener = JujiEpisodeClickListener(this,this@NewEpisodePlayerItemAdapter)
        }

        fun goOnPlayByPosition(episodeNum: Int, dramaId: String) {
            // Choosing an episode restores normal size, asks the fragment to jump there, closes
            // the panel and brings back the info columns and the seek bar.
            onPlayerSizeChangeListener?.invoke(false)
            this@NewEpisodePlayerItemAdapter.playerShowFragment.toPlayByPosition(episodeNum,dramaId)
            binding.llShortDramaInfo.visibility = View.GONE
            isClearScreenView(false)
            binding.seekBar.visibility = View.VISIBLE
        }

        /**
         * Fills the detail header from the given drama and rebuilds the tabs and grid from the
         * current episodeNumlist, which must already be loaded for the grid to have content.
         */
        fun loadShortDramaDetailView(simpleDrama: SimpleDrama){
            val url = simpleDrama.coverUrl
            Glide.with(context).load(url)
                .placeholder(R.color.gray_be)
                .error(R.color.black_81).into(binding.imageView)

            binding.nameTv.text = simpleDrama.dramaName

            binding.tvFreeType.text = if (simpleDrama.dramaFreeType == 0) "限时全免"
                else if (simpleDrama.dramaFreeType == 1) "vip免费" else "全免"

            // Update status 1 shows as serializing, 2 as finished, and any other value as stopped.
            val updateStatusTip = if (simpleDrama.updateStatus== 1) "连载中"
            else if (simpleDrama.updateStatus == 2) "已完结" else "停更"

            binding.tvUpdateState.text = "$updateStatusTip 全${simpleDrama.episodeCount}集"
            initJujiAdapter()

            // addOnScrollListener appends, so each call to this method registers one more listener
            // on the grid.
            binding.recyclerViewJuji.addOnScrollListener(ShortDramaDetailScrollListener(this))

            // Touching the grid clears isTabCheck, and returning false lets the grid still scroll
            // and handle the touch.
            binding.recyclerViewJuji.setOnTouchListener { _, _ ->
                isTabCheck = false
                false
            }

        }
    }


}
