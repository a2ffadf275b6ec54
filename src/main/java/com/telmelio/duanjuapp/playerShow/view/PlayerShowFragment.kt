/*
 * A full-screen, vertically paged short-drama player with two modes, chosen by isHome. In home
 * mode each page is one recommended drama from listRecommendDrama, filled asynchronously and
 * extended as the user pages down. In detail mode each page is one episode slot of
 * simpleDramaTotalList; the slots are prebuilt per drama and filled eight episodes at a time when
 * needed. ScrollListener drives playback: when one page has snapped into place, it records
 * currentPlayerVH and the current drama, starts the matching ExoPlayerPlus, points the keyframe
 * preview player at the same URL, schedules a debounced ad check and triggers further loading. The
 * fragment also runs a draggable coins widget that counts watch time, plus the VIP, ad-unlock and
 * login flows, whose result callbacks resume or re-run playback.
 */
package com.telmelio.duanjuapp.playerShow.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.CoinsActivity
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.databinding.FragmentPlayerShowBinding
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.homepage.adloadhelper.FullScreenAdLoadHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipTypeHelper
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource
import com.telmelio.duanjuapp.playerShow.bean.LastedHistory
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.bean.ShortDrama
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.bean.convertToSimpleDrama
import com.telmelio.duanjuapp.playerShow.controller.ExoPlayerPlus
import com.telmelio.duanjuapp.playerShow.controller.MainPlayerManager
import com.telmelio.duanjuapp.playerShow.controller.PreviewPlayerManager
import com.telmelio.duanjuapp.playerShow.controller.ScrollDisabledLinearLayoutManager
import com.telmelio.duanjuapp.playerShow.controller.safePause
import com.telmelio.duanjuapp.playerShow.controller.safePrepare
import com.telmelio.duanjuapp.playerShow.controller.safeRelease
import com.telmelio.duanjuapp.playerShow.controller.safeStop
import com.telmelio.duanjuapp.square.VideoDetailsActivity
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.AnimUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.widget.AdUnlockEpisodeDialog
import com.telmelio.duanjuapp.widget.MoreSpeedDialog
import com.telmelio.duanjuapp.widget.OpenVipDialog
import com.telmelio.duanjuapp.widget.ToastSpeedDialog
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * isHome selects which list backs the pages and whether the detail title bar is shown. isTeenager
 * hides the coins widget and stops the drama details page from being opened.
 */
class PlayerShowFragment(private val isHome: Boolean = true, private val isTeenager: Boolean = false) : BaseFragment() {
    /**
     * Home-mode data, one item per page. The adapter gets this same list instance, so appending to
     * it and then calling notifyItemRangeInserted is enough to show new pages.
     */
    var listRecommendDrama = ArrayList<RecommendDrama>()
    /**
     * Filled in detail mode: each drama takes episodeCount consecutive slots, at index episodeCode
     * - 1 within its block, and later dramas are appended after it. A slot whose episodeId is null
     * is a placeholder that has not been loaded yet.
     */
    private var simpleDramaTotalList = ArrayList<SimpleDrama>() //首页数据源 所有短剧合集
    /**
     * Server timestamp from the last successful welfare-task fetch, passed on whenever the coin
     * count is saved. It stays 0 when the task detail came from Constant instead of the network.
     */
    private var netWorkTimeStamp: Long = 0

    //播放器
    lateinit var binding: FragmentPlayerShowBinding
    /**
     * Before a player is added here, the list is searched for one with the same episodeId. Speed
     * changes, pause-all and onDestroy act on every entry together.
     */
    val playerList = ArrayList<ExoPlayerPlus>()

    /**
     * Its isScrollEnabled flag is switched off while the double-speed overlay or the resized
     * player is showing, which stops paging during those states.
     */
    private var linearLayoutManager: ScrollDisabledLinearLayoutManager? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Posted after a player starts: once one of the players is playing, the coins view starts
     * counting watch time; until then it checks again every second.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            if (playerList.any { it.exoPlayer?.isPlaying == true }) {
                binding.monetaryGiftView.start()
            } else {
                mHandler.postDelayed(this, 1000)
            }
        }
    }
    /**
     * In detail mode, the adapter position scrolled to in onCreateView; initDataFromDetail sets
     * it. 0 means no initial scroll.
     */
    private var playStartNum = 0 //播放器播放次数 ，执行预加载
    /**
     * The playback position in ms that the preview player was last sent to. The seek listeners
     * only move the preview again once the new value differs from it by more than 1000.
     */
    internal var startProcess = 0 //其他情况播放次数   ，执行预加载
    /**
     * Episode ids for which scrolling onto a locked episode opened the VIP offer. Once it holds
     * two entries, later locked episodes get the ad-unlock dialog instead.
     */
    private var scrollToOpenViewEpisodeList = ArrayList<String>()//下滑的时候还需要展开视图  


    var openVipDialog: OpenVipDialog? = null //开通会员的弹窗
    var adUnlockEpisodeDialog: AdUnlockEpisodeDialog? = null //看广告解锁剧集的弹窗

    //preview当前预览的专辑
    var currentRecommendDrama: RecommendDrama? = null
    /**
     * The detail-mode episode on the settled page. Ad unlock, the login result and
     * playShowForDetail all read their ids from it.
     */
    var currentSimpleDrama: SimpleDrama? = null
    /**
     * Adapter position saved by toVerifyCodeLoginAction so the pager can return to it after a
     * successful login.
     */
    private var toLoginPosition = 0

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires. Only 1100 (a successful login) moves the pager back to
     * toLoginPosition; a cancelled login leaves the current position unchanged.
     */
    private val loginActivityResultLauncher2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
            if (result.resultCode == 1100) {
                toast(getString(R.string.login_success2))
                binding.recyclerView.scrollToPosition(toLoginPosition)
            }
        })

    /**
     * The drama details page answers 1200 with the drama and the 0-based episode picked there;
     * that episode is played here.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1200) {
                // The extra is 0-based while episodeCode is 1-based, hence the + 1. For example,
                // playstartNum 4 looks up episodeCode 5.
                toPlayByPosition((result.data?.getIntExtra("playstartNum", 0) ?: 0) + 1, result.data?.getStringExtra("dramaId") ?: "")
            }
        }

    /**
     * Assigned in onCreateView; supplies both shared player managers and the preview media source.
     */
    private lateinit var myApplication: MyApplication

    //音频
    private var previewPlayer: ExoPlayer? = null // 用于预览的音频流

    //预览
    private lateinit var previewPlayerManager: PreviewPlayerManager
    /**
     * Both managers are lateinit and set in onCreateView, so any method that creates players
     * throws if it runs before the view exists.
     */
    private lateinit var mainPlayerManager: MainPlayerManager

    //剧集播放中的项adapter
    var episodePlayerItemAdapter: NewEpisodePlayerItemAdapter? = null
    /**
     * The holder of the page that last settled alone on screen, set by ScrollListener. Playback,
     * VIP unlock and preview setup all act on it, and it is null until the first settle.
     */
    var currentPlayerVH: NewEpisodePlayerItemAdapter.PlayerVH? = null
    /**
     * Ids of dramas already placed in the detail list; loadNextDramaInfo skips recommendations
     * whose id is here.
     */
    private var dramaIdList = ArrayList<String>()

    /**
     * True while the first and last visible positions differ, meaning no single page fills the
     * screen. While it is true, the pause callback leaves the coins counter running.
     */
    private var isScrolling = false
    /**
     * Read by the seek listener in playShowForDetail; while true, preview seeks are skipped.
     */
    var isSeeking = false //拖动
    /**
     * Time of the last preview seek; safeSeekTo allows at most one seek per 300 ms.
     */
    private var lastSeekTime = 0L //拖动
    /**
     * Position of the last page that settled alone on screen.
     */
    private var currentPosition = 0

    //lateral scrolling 横向滚动
    private var initX = 0f
    /**
     * initX and initY hold the coins widget's first position, captured on its first touch-down (0
     * means not captured yet). moveToInitPosition puts the widget back there.
     */
    private var initY = 0f
    /**
     * Vertical drag distance in pixels since touch-down. Above 80 it fires
     * onCoinsViewMoveFastListener.
     */
    private var disY = 0

    //Full-screen scrolling 全屏滚动 Y轴
    private var mLastVisibleItemPosition = 0 //全屏滚动

    //Preview 数据
    private val scrollListener = ScrollListener()
    /**
     * An empty listener kept as one instance, so that initPreviewPlayer can remove exactly what it
     * added before it re-attaches it.
     */
    private var previewListener = object : Player.Listener {}
    /**
     * currentEpisodeId, currentPlayPath and nextPlayPath are set in playShowForDetail.
     * nextPlayPath is null when the next episode is VIP-only and the cached user is not a member.
     */
    var currentEpisodeId: String? = null
    var currentPlayPath: String? = null
    var nextPlayPath: String? = null

    //外部
    var onCoinsViewYChangeListener: ((Float) -> Unit)? = null  //上滑时 外部视图消失
    /**
     * Callers outside this class react to drags: Y change on every drag move in states 0 and 1,
     * the widget itself on finger-up, and a callback with no arguments once the drag passes 80 px.
     */
    var onCoinsViewFingerUpListener: ((View) -> Unit)? = null  //手指抬起时 外部视图部分展示
    var onCoinsViewMoveFastListener: (() -> Unit)? = null

    //隐藏状态
    private var isHidden = false

    //是否销毁此页面实例
    var isRecycle = false //是否被回收

    //最后的广告 是否显示过
    var isLastAdShow = false

    //ad广告
    var lastFullAdShowPosition = 1  // 上次全屏广告的插入position
    /**
     * The three last...Position values are passed to shouldShowAd as lastPosition for the home,
     * half-screen and full-screen checks.
     */
    var lastHomeFullAdShowPosition = 3  // 上次全屏广告的插入position
    var lastHalfAdShowPosition = 9  // 上次暂停页半屏广告的插入position  开始为9，因为第一次是在8之后（8，9） 再-1就是第一个广告
    /**
     * Main-thread handler for the 2-second debounce in handleAdLoad; adLoadRunnable is the single
     * pending task, cancelled on each new settle and in onDestroy.
     */
    private val adLoadHandler = Handler(Looper.getMainLooper())
    private var adLoadRunnable: Runnable? = null
    /**
     * Position at which the last detail-mode insertion ad was requested successfully. An ad is
     * only considered for a settled position greater than this, so paging back does not trigger
     * one.
     */
    var lastVisibleItemPositionAd = 0 //最后一个 可见列表item位置
    /**
     * Shared by loadRecommendList and the forward loading in getBeforeAndAfterData, so at most one
     * of those loads runs at a time.
     */
    private var isLoadingAfterData = false //是否正在加载数据，避免重复触发加载
    /**
     * Guards only the backward loads in getBeforeAndAfterData.
     */
    private var isLoadingBeforeData = false //是否正在加载数据，避免重复触发加载
    private var isLoadingNextDrama = false //是否正在加载下一个 短剧，避免重复触发加载
    /**
     * Set to 0 on the home check, 1 when the half-screen insertion ad is chosen and 2 when the
     * full-screen one is chosen.
     */
    var adShowType = 0 //广告类型

    /**
     * Distinct positions that have settled at least once. Its size is the page count that
     * shouldShowAd tests against the ad intervals.
     */
    val scrolledPageList = mutableListOf<Int>()

    companion object {
        // Uses the constructor defaults: home mode, not teenager.
        fun newInstance() = PlayerShowFragment()
    }


    /**
     * In detail mode initDataFromDetail must already have filled simpleDramaTotalList, because the
     * adapter is built from it here. If the list is empty only a toast appears, and the later
     * null-safe listener wiring does nothing. In home mode the adapter is created later inside
     * initDataFromHome2. Only the detail branch registers with EventBus.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPlayerShowBinding.inflate(inflater, container, false)

        // mContext comes from BaseFragment. Its application context must be MyApplication, or this
        // cast throws.
        myApplication = mContext.applicationContext as MyApplication
        mainPlayerManager = myApplication.mainPlayerManager
        previewPlayerManager = myApplication.previewPlayerManager

        linearLayoutManager = ScrollDisabledLinearLayoutManager(
            mContext,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        // With PagerSnapHelper each fling ends with a single item filling the view.
        // ScrollListener's test that the first and last visible positions are equal depends on
        // this.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)

        if (isHome) {
            binding.llDetailTitle.visibility = View.GONE
            initDataFromHome2()
        } else {

            EventBus.getDefault().register(this)
            binding.llDetailTitle.visibility = View.VISIBLE
            // The label shows either the default text or the current rate, such as 1.5x, read from
            // the shared Constant.playSpeedValue.
            if (Constant.playSpeedValue == 1.0f) {
                binding.tvMoreSpeed.setText("倍速")
            } else {
                binding.tvMoreSpeed.setText("${Constant.playSpeedValue}x") //提示用户当前的控制
            }


            if (simpleDramaTotalList.isNotEmpty()) {

                episodePlayerItemAdapter =
                    NewEpisodePlayerItemAdapter(
                        mContext,
                        this,
                        mainPlayerManager,
                        simpleDramaTotalList,
                        isHome,
                        isTeenager,
                        lifecycleScope,
                        listRecommendDrama
                    )
                binding.recyclerView.adapter = episodePlayerItemAdapter
            } else {
                MyToast(mContext, "数据未初始化").show()
            }

            addAdapterEventListener()
            // Jumps straight to the episode chosen before this fragment was created. Position 0
            // needs no scroll.
            if (playStartNum != 0) {
                binding.recyclerView.scrollToPosition(playStartNum)
            }
        }

        // The scroll listener is attached in both modes. In home mode the adapter may still be
        // missing here, and no pages exist until initDataFromHome2 sets it.
        binding.recyclerView.addOnScrollListener(scrollListener)
        onClickListener()
        // Also called from onResume and onHiddenChanged; once the task detail is cached in
        // Constant, these calls make no network request.
        loadWatchDramaGetCoinsDetail()
        initVipFloat()

        return binding.root
    }

    /**
     * Back closes the hosting activity; the speed text opens the speed picker.
     */
    private fun onClickListener() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.tvMoreSpeed.setOnClickListener {
            showMoreSpeedDialog()
        }
    }

    /**
     * The callback reads the new rate from Constant.playSpeedValue, applies it to every player in
     * playerList and closes the dialog. The adapter's isDoubleSpeed flag is set only in the branch
     * for rates other than 1.0.
     */
    private fun showMoreSpeedDialog() {
        val dialog = MoreSpeedDialog()
        dialog.onSelectResultListener = {
            ToastSpeedDialog(mContext, "${Constant.playSpeedValue}x").show()

            if (Constant.playSpeedValue == 1.0f) {
                binding.tvMoreSpeed.setText("倍速")
            } else {
                if (Constant.playSpeedValue == 2.0f) {
                    episodePlayerItemAdapter?.isDoubleSpeed = true
                } else {
                    episodePlayerItemAdapter?.isDoubleSpeed = false
                }
                binding.tvMoreSpeed.setText(Constant.playSpeedValue.toString())
            }
            setSpeedValue(Constant.playSpeedValue)
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "MoreSpeedDialog")
    }

    // 根据传递过来的 设置 播放速度
    fun setSpeedValue(speedValue: Float) {
        // Only players already in playerList change speed here; no player created afterwards is
        // set by this method.
        for (item in playerList) {
            item.exoPlayer?.setPlaybackSpeed(speedValue)
        }
    }

    /**
     * Refreshes the user first. In home mode it then asks for the latest watch history of every
     * recommended drama and moves any page whose saved episode differs to that episode. For
     * example, if a page shows episode 3 and the history says 5, the play URL for episode 5's id
     * is fetched, the name becomes "第5集" and that single item is redrawn.
     */
    override fun onResume() {
        super.onResume()
        this.getUserInfo()
        if (this.isHome) {
            this.lifecycleScope.launch {
                // Builds a comma-joined id list, e.g. "a,b,c" for three dramas. An empty
                // recommendation list gives an empty string and the refresh stops.
                val dramaId = StringBuffer()
                for (i in 0..<this@PlayerShowFragment.listRecommendDrama.size) {
                    dramaId.append(this@PlayerShowFragment.listRecommendDrama.get(i).dramaId)
                    if (i != this@PlayerShowFragment.listRecommendDrama.size - 1) {
                        dramaId.append(",")
                    }
                }

                if (dramaId.toString().length <= 0) {
                    return@launch
                }

                try {
                    val result03 = withContext(Dispatchers.IO) { resumeHistory(dramaId) }
                    if (!result03.success) {
                        return@launch
                    }
                    val historyBeans = result03.result as List<LastedHistory>
                    for (historyBean in historyBeans) {
                        var i = 0
                        val listRecommendDramaSize = this@PlayerShowFragment.listRecommendDrama.size
                        while (i < listRecommendDramaSize) {
                            val recommendDrama =
                                this@PlayerShowFragment.listRecommendDrama.get(i)
                            // A page is updated only when the history matches its drama, its
                            // current episodeNum differs from the saved episode, and it is not the
                            // page currently playing, whose episodeId equals
                            // currentRecommendDrama's.
                            if (historyBean.dramaId == recommendDrama.dramaId &&
                                !((recommendDrama.episodeInfo != null) && (historyBean.currentEpisode == recommendDrama.episodeInfo!!.episodeNum)) &&
                                !(currentRecommendDrama?.episodeId == recommendDrama.episodeId)
                            ) {
                                val episodeInfo =
                                    ApiService.EpisodeInfo(historyBean.dramaId, Constant.uid, arrayListOf(historyBean.episodeId))
                                val result02 = withContext(Dispatchers.IO) {
                                    resumePlayUrl(
                                        episodeInfo
                                    )
                                }
                                // Only the first returned resource is used. An empty or failed
                                // answer leaves the page unchanged.
                                if (result02.success && ((result02.result) as ArrayList<EpisodeResource>).size > 0) {
                                    val episodeResources =
                                        (result02.result) as ArrayList<EpisodeResource>
                                    recommendDrama.episodeId = historyBean.episodeId
                                    // episodeId is replaced even when episodeInfo is null, but the
                                    // URL and episode number are then left as they were.
                                    if (recommendDrama.episodeInfo != null) {
                                        recommendDrama.episodeInfo!!.m3u8PlayUrl =
                                            episodeResources.get(0).m3u8PlayUrl
                                    }
                                    if (recommendDrama.episodeInfo != null) {
                                        recommendDrama.episodeInfo!!.episodeNum = historyBean.currentEpisode
                                    }
                                    recommendDrama.episodeInfo?.name = ("第" + historyBean.currentEpisode.toString() + "集")
                                    // Redraws only the changed index, so the other pages and the
                                    // playing page keep their players.
                                    this@PlayerShowFragment.episodePlayerItemAdapter?.notifyItemChanged(
                                        i
                                    )
                                }
                            }
                            i++
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // 更新获得次数
        binding.monetaryGiftView.updateSweepValue()
        // 加载看剧领金币数据
        loadWatchDramaGetCoinsDetail()
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        // Caches the fetched user and refreshes the coins widget. For a new user it asks the
        // server whether that status still holds, and changes Constant.isNewUser only on a
        // successful answer. Any exception drops the whole refresh.
        this.lifecycleScope.launch {
            try {
                val postData = withContext(Dispatchers.IO) { fetchUserInfoResult() }
                if (!postData.success) {
                    return@launch
                }
                UserInfoCache.cache(this@PlayerShowFragment.requireContext(), postData.result as UserInfo)
                this@PlayerShowFragment.initVipFloat()
                if (Constant.isNewUser) {
                    val distributeResult = RetrofitClient.getInstance().apiService
                        .judgeNewRegisterStatus(
                            (postData.result as UserInfo).id
                        )
                    if (distributeResult.success) {
                        Constant.isNewUser = distributeResult.result as Boolean
                    }
                }
                val playerVh: NewEpisodePlayerItemAdapter.PlayerVH? = this@PlayerShowFragment.currentPlayerVH
                // If the current page still shows the VIP lock but the fresh profile has
                // membershipStatus 1, the page is unlocked and played at once through
                // playShowForDetail.
                if (playerVh?.binding?.layoutVip?.visibility == View.VISIBLE && (postData.result as UserInfo).membershipStatus == 1) {
                    this@PlayerShowFragment.playShowForDetail()
                }
            } catch (e: Exception) {
            }
        }
    }

    // ============ 初始化 悬浮入口 ============

    private fun initVipFloat() {
        // Teenager mode hides the coins widget. Detail mode lifts it 80dp from the bottom.
        // setupDragAndAttach runs again on each call (from onCreateView, getUserInfo and
        // onHiddenChanged); each call replaces the widget's previous touch and click listeners
        // with fresh ones whose drag state starts from zero.
        if (this.isTeenager) {
            binding.monetaryGiftView.visibility = View.GONE
        } else {
            binding.monetaryGiftView.visibility = View.VISIBLE
            if (!this.isHome) {
                val layoutParams =
                    binding.monetaryGiftView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin =
                    AbScreenUtils.dp2px(this.mContext, 80f)
                binding.monetaryGiftView.layoutParams = layoutParams
            }
            // 初始化拖动和吸附功能
            this.setupDragAndAttach()
        }
    }

    // ============ 点击处理 ============

    private fun handleOpenVip(fromPage: Int, dramaId: String, episodeId: String) {
        // 根据点击来源确定页面标识
        val fromPageLabel = if (fromPage == 0) "卡点剧集" else  "剧名上方（会员低至0.01/天，速抢）"

        // 检查是否已登录
        if (UserInfoCache.getCache(this.mContext) == null) {
            // fromPage 0 comes from scrolling onto a locked episode and gets the first label; any
            // other value gets the second. With no cached user the VIP dialog opens directly.
            // Otherwise OpenVipTypeHelper decides, and calls onShowOpenVipDialog when the dialog
            // should appear.
            showOpenVipDialog(fromPageLabel, fromPage, dramaId, episodeId)
        } else {
            // 已登录：检查VIP状态并执行开通逻辑
            OpenVipTypeHelper(this.lifecycleScope).toOpenVip(
                this.mContext,
                this.TAG,
                fromPageLabel,
                false,
                true,
                object : OpenVipTypeHelper.OnOpenVipCallBack {
                    // Reuses the same label, trigger value and ids as the direct path, so both
                    // routes open the same dialog.
                    override fun onShowOpenVipDialog() {
                        // 显示开通VIP弹窗
                        showOpenVipDialog(fromPageLabel, fromPage, dramaId, episodeId)
                    }

                    override fun isVipOpen() {
                    }
                },
                true
            )
        }
    }

    /**
     * A new OpenVipDialog is assigned to openVipDialog on every call. After a payment the user is
     * re-fetched and the current episode is unlocked and played; closing the dialog runs
     * OpenVipDialogAction with the same page label and ids.
     */
    private fun showOpenVipDialog(
        fromPage: String,
        triggerMode: Int,
        dramaId: String?,
        episodeId: String?,
    ) {
        openVipDialog = OpenVipDialog(TAG, fromPage, triggerMode, dramaId ?: "", episodeId ?: "")
        if (openVipDialog?.isAdded == true && openVipDialog?.dialog?.isShowing == true) {
            return
        }

        openVipDialog?.apply {
            show(this@PlayerShowFragment.childFragmentManager, "VipOpenDialog")
            onPaySuccessListener = {
                getUserInfo()
                playShowForDetail()
            }
            onDialogCloseListener = OpenVipDialogAction(fromPage, this@PlayerShowFragment, dramaId, episodeId)
        }
    }


    /**
     * Called on the main thread. Because registration happens only in detail mode, only a
     * detail-mode instance gets these events. Event 20039 opens the ad-unlock dialog for
     * currentSimpleDrama after a 500 ms delay; other results are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent) {
        when(event.result) {
            20039 -> {
                lifecycleScope.launch {
                    delay(500)
                    showAdUnlockEpisodeDialog(
                        currentSimpleDrama?.dramaId ?: "",
                        currentSimpleDrama?.episodeId ?: "")
                }
            }
        }
    }
    // 广告解锁剧集弹窗

    internal fun showAdUnlockEpisodeDialog(dramaId: String?, episodeId: String?) {
        // Does nothing if the previous dialog is still showing. Otherwise the page's unlockTopIv
        // is hidden before the new dialog opens, and the dialog's confirm, time-out and dismiss
        // callbacks receive this fragment and the given ids.
        lifecycleScope.launch {
            if (adUnlockEpisodeDialog?.dialog?.isShowing == true) {
                return@launch
            }

            adUnlockEpisodeDialog = AdUnlockEpisodeDialog()
            currentPlayerVH?.binding?.unlockTopIv?.let { AnimUtil.hideWithAnimInvisible(it) }
            adUnlockEpisodeDialog?.apply {
                show(this@PlayerShowFragment.childFragmentManager, "AdUnlockEpisodeDialog")
                onConfirmListener = AdUnlockEpisodeAction2(this@PlayerShowFragment, dramaId, episodeId)
                onUnlockTimeEndListener = AdUnlockEpisodeAction3(this@PlayerShowFragment, dramaId, episodeId)
                onDialogDismissListener = AdUnlockEpisodeShowAnim(this@PlayerShowFragment)
            }

        }
    }

    /**
     * 解锁剧集
     */
    internal fun toUnlockEpisode(dramaId: String?, episodeId: String?) {
        // With no cached user, login starts first. If one-key login fails, the code-login screen
        // runs and its 1100 comes back to toUnlockEpisode.
        if (UserInfoCache.getCache(mContext) == null) {
            toast("请先登录")
            startOneKeyLogin()
            return
        }
        // Null ids become empty strings before the ad lookup. The callback gets this fragment so
        // the ad result can unlock the episode.
        GetAdInfoHelper(lifecycleScope).getAdInfo(mContext, AdTypeEnum.IncentiveVideoAD.value, AdPositionEnum.UnlockEpisode.value,
            PlayerShowFragmentToUnlockEpisodeCallback(dramaId ?: "", episodeId ?: "", this))
    }

    /**
     * Registered while the fragment is constructed. On 1100 it re-runs the unlock using the ids of
     * currentSimpleDrama at that moment, not the ids that started the login.
     */
    val activityLoginResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 1100) {
            //执行解锁
            val dramaId = currentSimpleDrama?.dramaId ?: ""
            val episodeId = currentSimpleDrama?.episodeId ?: ""
            toUnlockEpisode(dramaId, episodeId)
        } else {
            L.e(TAG, "activityLoginResultLauncher resultCode error")
        }
    }

    private fun startOneKeyLogin() {
        // Only a failed one-key login continues: the code-login screen opens through
        // activityLoginResultLauncher. Back and success add nothing here.
        LoginHelper(lifecycleScope).startOneKeyLogin(mContext, "解锁剧集", object : LoginHelper.LoginCallback() {
            override fun onOneKeyLoginFailure() {
                val intent = Intent(mContext, VerifyCodeLoginDialogActivity::class.java).putExtra("fromPage", "解锁剧集")
                activityLoginResultLauncher.launch(intent)
            }

            override fun onOneKeyLoginBack() {
                super.onOneKeyLoginBack()
            }

            override fun onSuccess(userInfo: UserInfo) {
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility") // 设置拖动和回弹
    private fun setupDragAndAttach() {
        // These locals live in the touch lambda's closure, so they carry over from ACTION_DOWN to
        // the later events of the same gesture.
        var dX: Float = 0f
        var dY: Float = 0f
        var startX: Float = 0f
        var startY: Float = 0f
        var startState: Int = 0

        binding.monetaryGiftView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录手指按下时的初始坐标
                    dX = v.x - event.rawX
                    dY = v.y - event.rawY
                    startX = event.rawX
                    startY = event.rawY
                    if (initX == 0f) {
                        initX = v.x
                    }
                    if (initY == 0f) {
                        initY = v.y
                    }
                    startState = binding.monetaryGiftView.state
                    // 在拖动事件处理之前，或在 onTouch 方法内部的 case MotionEvent.ACTION_DOWN: 中添加
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // In states 0 and 1 the drag reports its Y and fast moves to outside
                    // listeners. A drag that starts in state 2 switches the widget to state 1 and
                    // reports nothing.
                    if (startState == 1 || startState == 0) {
                        // 计算视图新的相对于父布局的x坐标
                        var newX = event.rawX + dX
                        // 计算视图新的相对于父布局的y坐标
                        var newY = event.rawY + dY

                        val parentWidth = binding.root.width
                        val parentHeight = binding.root.height

                        // 限制移动在父布局范围内
                        val minX = AbScreenUtils.dp2px(mContext, 12f).toFloat() // 左界限
                        val maxX = (parentWidth - v.width).toFloat() // 右界限
                        val minY = AbScreenUtils.dp2px(mContext, 18f).toFloat() // 上界限
                        val maxY = (parentHeight - v.height).toFloat() // 下界限
                        newX = newX.coerceIn(minX, maxX)
                        newY = newY.coerceIn(minY, maxY)

                        // 更新按钮位置
                        v.x = newX
                        v.y = newY

                        disY = abs(newY - startY).toInt()
                        // Once past 80 px, this fires on every further move event of the gesture.
                        if (disY > 80) {
                            L.e(TAG, "setupDragAndAttach: disY = $disY")
                            onCoinsViewMoveFastListener?.invoke()
                        }
                        onCoinsViewYChangeListener?.invoke(newY)
                    } else if (startState == 2) {
                        // 计算视图新的相对于父布局的x坐标
                        var newX = event.rawX + dX
                        // 计算视图新的相对于父布局的y坐标
                        var newY = event.rawY + dY

                        val parentWidth = binding.root.width
                        val parentHeight = binding.root.height

                        // 限制移动在父布局范围内
                        val minX = AbScreenUtils.dp2px(mContext, 12f).toFloat() // 左界限
                        val maxX = (parentWidth - v.width).toFloat() // 右界限
                        val minY = AbScreenUtils.dp2px(mContext, 18f).toFloat() // 上界限
                        val maxY = (parentHeight - v.height).toFloat() // 下界限
                        newX = newX.coerceIn(minX, maxX)
                        newY = newY.coerceIn(minY, maxY)

                        // 更新按钮位置
                        binding.monetaryGiftView.state = 1
                        v.x = newX
                        v.y = newY
                    }

                    true
                }
                MotionEvent.ACTION_UP -> {
                    // A release that moved less than 10 px on both axes counts as a tap.
                    val moveX = abs(event.rawX - startX)
                    val moveY = abs(event.rawY - startY)
                    // 松手时的逻辑：移动距离很小时视为点击
                    val condition =  moveX < 10f && moveY < 10f
                    if (condition) {
                        when(binding.monetaryGiftView.state) {
                            1 -> {
                                // In state 1 a tap counts for the widget only if it is at least
                                // 30dp below the widget's top. For example, a tap at event.y 20dp
                                // on a 3x-density screen (90 px) is below the threshold, so it is
                                // passed to the current page's player view instead.
                                if (event.x <= v.width && AbScreenUtils.dp2px(mContext, 30f) <= event.y) {
                                    binding.monetaryGiftView.performClick()
                                } else {
                                    currentPlayerVH?.binding?.playerView?.performClick()
                                }

                            }
                            0, 2 -> binding.monetaryGiftView.performClick()
                        }

                    }

                    // 回弹逻辑
                    if (!isRecycle) {
                        attachToSide(v)
                    }
                    onCoinsViewFingerUpListener?.invoke(binding.monetaryGiftView)
                    isRecycle = false
                    true
                }
                else -> true
            }
        }
        // 添加点击跳转到CoinsFragment
        binding.monetaryGiftView.setOnClickListener {
            // Home mode assumes the host activity is MainActivity and opens its coins tab; detail
            // mode starts CoinsActivity.
            if (isHome) {
                (activity as MainActivity).jumpToCoinFragment()
            } else {
                startActivity(Intent(mContext, CoinsActivity::class.java))
            }
        }
    }

    /**
     * Wires the adapter's callbacks to this fragment. Every line uses ?. so a call before the
     * adapter is assigned does nothing, which is why each place that creates the adapter calls
     * this right after.
     */
    private fun addAdapterEventListener(){
        episodePlayerItemAdapter?.onPlayerPlayListener = {
            mHandler.postDelayed(mRunnable,200)
        }

        episodePlayerItemAdapter?.onPlayerPauseListener = onPlayerPause@{
            // Any player still playing keeps the coins counter running; it stops only when all
            // players are idle and no scroll is in progress.
            for (exoPlayerPlus in playerList){
                if (exoPlayerPlus == null)  continue
                if (exoPlayerPlus.exoPlayer?.isPlaying == true){
                    return@onPlayerPause
                }
            }

            if (!isScrolling){
                binding.monetaryGiftView.stop()
            }
        }


        // The MainActivity overlay exists only in home mode. Paging is locked while the overlay
        // shows and unlocked when it hides.
        episodePlayerItemAdapter?.onDoubleSpeedShowChangeListener = {isShowing->
            if (isHome){   //这个是主页才有的数据
                (activity as MainActivity).showDoubleSpeedLayoutView(isShowing)
            }
            linearLayoutManager?.isScrollEnabled = !isShowing
        }
        episodePlayerItemAdapter?.onValidViewFinish = { telegraph,currentItem ->
            lifecycleScope.launch {
                insertDramaValidViews(
                    telegraph,
                    currentItem
                )
            }
        }
        // true means the enlarged player state: the title bar hides and paging locks; false
        // restores both.
        episodePlayerItemAdapter?.onPlayerSizeChangeListener = {
            if (it){
                binding.llDetailTitle.visibility = View.GONE
                linearLayoutManager?.isScrollEnabled = false

            }else{
                binding.llDetailTitle.visibility = View.VISIBLE
                linearLayoutManager?.isScrollEnabled = true

            }
        }


        // Home mode passes the current episodeNum (default 1) as the third argument. In detail
        // mode, for example with 10 items and position 8, index 9 exists and the next episode
        // plays; at position 9 the next drama is loaded first and PlayNextEpisodeAction runs once
        // its slots have been inserted.
        episodePlayerItemAdapter?.onPlayNextPlayerListener = { position ->
            if (isHome){
                if (currentRecommendDrama?.dramaId!=null){
                    getShortDramaEpisodesList(
                        currentRecommendDrama?.dramaId!!,
                        calculatePageNo(currentRecommendDrama!!.episodeInfo?.episodeNum?:1),
                        currentRecommendDrama!!.episodeInfo?.episodeNum?:1,
                        "首页"
                    )
                }
            }else{
                if (position+1 < episodePlayerItemAdapter!!.itemCount){
                    playNextEpisode(position)
                }else{
                    MyToast(mContext,"当前短剧已播完，为你推荐下一部短剧").show()
                    loadNextDramaInfo(PlayNextEpisodeAction(this, position))
                }
            }
        }


        // Unlike the play-next path, this passes episodeNum - 1, e.g. 4 for episode 5.
        episodePlayerItemAdapter?.onToDetailListener = { recommendDrama :RecommendDrama,position->
            getShortDramaEpisodesList(
                recommendDrama.dramaId,
                calculatePageNo(recommendDrama.episodeInfo?.episodeNum?:1),
                (recommendDrama.episodeInfo?.episodeNum?:1)-1,
                "首页"
            )
        }

        // The details page answers through activityResultLauncher, whose 1200 result plays the
        // chosen episode here.
        episodePlayerItemAdapter?.onToDramaDetailListener = { dramaId, episodeIdHumanPath ->
            if (!isTeenager){
                val intent = Intent(context, VideoDetailsActivity::class.java)
                intent.putExtra("id", dramaId)
                intent.putExtra("episodeId", episodeIdHumanPath)
                activityResultLauncher.launch(intent)
            }
        }

        episodePlayerItemAdapter?.toOpenVipAction = { position, sdId, edId ->
            handleOpenVip(position, sdId, edId)
        }

        episodePlayerItemAdapter?.onAdUnlockEpisodeListener = { dramaId, episodeId ->
            toUnlockEpisode(dramaId, episodeId)
        }

        // Saves the page so that loginActivityResultLauncher2 can return to it after a successful
        // login.
        episodePlayerItemAdapter?.toVerifyCodeLoginAction = {
            this.toLoginPosition = it
            loginActivityResultLauncher2.launch(Intent(mContext,VerifyCodeLoginDialogActivity::class.java))
        }
    }

    /**
     * Puts the widget back at the position captured on its first touch and sets its state. State 2
     * sits 5dp further left. Before any touch initX and initY are 0, so the widget goes to the
     * top-left corner.
     */
    fun moveToInitPosition(state:Int){
        binding.monetaryGiftView.state = state
        binding.monetaryGiftView.visibility = View.VISIBLE
        if(state == 2){
            binding.monetaryGiftView.x = initX -  AbScreenUtils.dp2px(mContext,5f)
        }else{
            binding.monetaryGiftView.x = initX
        }
        binding.monetaryGiftView.y = initY
    }

    /**
     * The two state-change methods only ask the widget to sync its progress; the 1-to-2 change
     * also makes the widget visible.
     */
    fun monetaryGiftViewChangeState2to1(){
        binding.monetaryGiftView.syncProgressWhenState2to1()
    }

    fun monetaryGiftViewChangeState1to2(){
        binding.monetaryGiftView.syncProgressWhenState1to2()
        binding.monetaryGiftView.visibility = View.VISIBLE
    }

    /**
     * The widget snaps to whichever half holds its centre, 5dp in from that edge, over 300 ms. For
     * example, on a 1080 px screen a 200 px view at x 300 has its centre at 400, which is under
     * 540, so it goes left; at x 500 the centre is 600, so it goes to 1080 - 200 - 5dp.
     */
    private fun attachToSide(view: View) {
        val screenWidth: Int = binding.root.width
        val viewWidth: Int = view.width
        val targetX = if (view.x + viewWidth/2 < screenWidth/2) {
            // 吸附到左侧
            AbScreenUtils.dp2px(mContext,5f)
        } else {
            // 吸附到右侧
            screenWidth - viewWidth - AbScreenUtils.dp2px(mContext,5f)
        }
        val animator = ObjectAnimator.ofFloat(view, "x", view.x, targetX.toFloat())
        animator.duration = 300 // 设置动画持续时间
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    /** 加载下一个剧剧目 */
    fun loadNextDramaInfo(function: (() -> Unit)? = null) {
        // lifecycleScope runs on the main dispatcher without a dispatch, so the flag is set before
        // the first network call suspends. A second call made meanwhile returns at once, and
        // finally clears the flag on any outcome.
        if (isLoadingNextDrama) return
        lifecycleScope.launch {
            try {
                isLoadingNextDrama = true
                //1、获取推荐剧列表
                val lastRecommend = RetrofitClient.getInstance().apiService.recommendList(Constant.uid)
                if (lastRecommend.success) {
                    // Picks the first recommendation whose drama is not already in the list and
                    // records its id at once, so a later call skips it even if this load fails.
                    var newDrama: RecommendDrama? = null
                    for (i in lastRecommend.result) {
                        if (!dramaIdList.contains(i.dramaId)) {
                            newDrama = i
                            dramaIdList.add(i.dramaId)
                            break
                        }
                    }
                    if (newDrama != null) {
                        //2、通过剧id获取剧的剧集目录
                        val futureDramaList =
                            RetrofitClient.getInstance().apiService.getShortDramaEpisodesList(newDrama.dramaId, Constant.uid, 1, 8)
                        if (futureDramaList.success) {
                            val futureDrama: ShortDrama = futureDramaList.result
                            val getList = ArrayList<String>() // 需要播放地址的剧集 id
                            for (i in futureDrama.episodeList) {
                                getList.add(i.id)
                            }
                            val request = ApiService.EpisodeInfo(
                                futureDrama.id,
                                Constant.uid,
                                getList
                            )
                            //3、通过剧集单独获取播放地址
                            val futureEpisodeList = RetrofitClient.getInstance().apiService.getPlayUrl(request)
                            if (futureEpisodeList.success) {
                                val result = futureEpisodeList.result
                                //4、合并剧目信息
                                if (result.isEmpty()) {
                                    MyToast(mContext, "获取视频地址失败").show()
                                } else {
                                    // Matches each episode to its resource by id. An episode with
                                    // no URL gets "" and fileType -1, the same unplayable marker
                                    // used elsewhere.
                                    for (i in futureDrama.episodeList) {
                                        for (j in result) {
                                            if (i.id == j.episodeId) {
                                                i.fileType = j.fileType
                                                i.m3u8PlayUrl = j.m3u8PlayUrl
                                                break // 找到匹配项后即可跳出内层循环
                                            }
                                        }
                                        if (i.m3u8PlayUrl.isNullOrEmpty()) {
                                            i.m3u8PlayUrl = ""
                                            i.fileType = -1
                                        }
                                    }
                                    val simpleDramaList = futureDrama.convertToSimpleDrama()
                                    if (simpleDramaList.isNotEmpty()) {
                                        // Slots are indexed by episodeCode - 1, and codes outside
                                        // 1..episodeCount are dropped. For example, episodeCount
                                        // 30 with episodes 1 to 8 returned fills slots 0 to 7;
                                        // slots 8 to 29 become placeholders with episodeCode i + 1
                                        // and no episodeId.
                                        val destinationArray = arrayOfNulls<SimpleDrama>(
                                            simpleDramaList[0].episodeCount
                                        )
                                        dramaIdList.add(simpleDramaList[0].dramaId)
                                        for (i in simpleDramaList) {
                                            if (i.episodeCode - 1 < 0 || i.episodeCode - 1 >= destinationArray.size) continue
                                            destinationArray[i.episodeCode - 1] = i
                                        }
                                        for (i in destinationArray.indices) {
                                            if (destinationArray[i] == null) {
                                                destinationArray[i] = SimpleDrama(
                                                    dramaId = simpleDramaList[0].dramaId,
                                                    dramaName = simpleDramaList[0].dramaName,
                                                    coverUrl = simpleDramaList[0].coverUrl,
                                                    dramaDescribe = simpleDramaList[0].dramaDescribe,
                                                    collected = simpleDramaList[0].collected,
                                                    episodeCount = simpleDramaList[0].episodeCount,
                                                    dramaFreeType = simpleDramaList[0].dramaFreeType,
                                                    updateStatus = simpleDramaList[0].updateStatus,
                                                    episodeCode = i + 1,
                                                    filingNumber = simpleDramaList[0].filingNumber
                                                )
                                            }
                                        }
                                        // Inserts after the existing items. For example, a list of
                                        // 30 plus a new 20-episode drama notifies an insert
                                        // starting at 30 with count 20.
                                        val simpleDramaListSize = simpleDramaTotalList.size
                                        simpleDramaTotalList.addAll(destinationArray.filterNotNull())
                                        episodePlayerItemAdapter?.notifyItemRangeInserted(
                                            simpleDramaListSize,
                                            destinationArray.size
                                        )
                                        // Runs only after the new slots exist, so the follow-up
                                        // action can scroll into them.
                                        function?.invoke()
                                    }
                                }
                            } else {
                                MyToast(
                                    mContext,
                                    "播放地址加载失败：${futureEpisodeList.code} ${futureEpisodeList.message}"
                                ).show()
                            }
                        } else {
                            MyToast(mContext, futureDramaList.message).show()
                        }
                    }
                } else {
                    L.e(TAG, "addAdapterEventListener: 加载下一个剧目 失败")
                }
            } catch (e: Exception) {
                // 加载失败时忽略异常
            } finally {
                isLoadingNextDrama = false
            }
        }
    }

    /** 播放当前剧集的下一集 */
    internal fun playNextEpisode(position: Int) {
        // Scrolls only when the next slot has been loaded; ScrollListener then starts playback
        // once the page settles.
        val nextIndex = position + 1
        // 确保下一集数据存在
        if (simpleDramaTotalList.getOrNull(nextIndex)?.episodeId != null) {
            //滚动到下一个url
            binding.recyclerView.smoothScrollToPosition(nextIndex)
        } else {
            MyToast(mContext, "下一集播放地址获取失败").show()
        }
    }

    /**
     * 初始化异步加载视频地址的方法
     * 加载下一个剧集，或者播放默认的第一集
     *
     * @param episodeNum 要播放的剧第几集
     * @param dramaId 要播放的剧id
     */
    fun toPlayByPosition(episodeNum: Int, dramaId: String) {
        // Searches by drama id and 1-based episodeCode. An unloaded slot first loads the
        // eight-episode window around it, and the jump happens only if that slot then has an
        // episodeId. Exceptions from loading become a toast.
        L.e("TAG", "toPlayByPosition: episodeNum = $episodeNum")
        var position = -1
        for (i in 0 until  simpleDramaTotalList.size) {
            if (simpleDramaTotalList[i]?.dramaId == dramaId
                && simpleDramaTotalList[i]?.episodeCode == episodeNum) {
                    position = i
                    break
                }
        }
        if (position == -1) {
            MyToast(mContext, "未获取到剧集信息").show()
            return
        }
        L.e(TAG, "toPlayByPosition: position = $position")
        if (simpleDramaTotalList[position]?.episodeId == null) {
            //剧集数据未加载，先加载再滚动
            lifecycleScope.launch {
                try {
                    loadEpisodeAndConvertData(position)
                    if (simpleDramaTotalList[position]?.episodeId == null) {
                        MyToast(mContext, "数据加载失败").show()
                    } else {
                        L.e(TAG, "scrollToPosition-11-$position")
                        binding.recyclerView.scrollToPosition(position) // 将点击的项滚动到顶部或可见区域
                    }
                } catch (e: Exception) {
                    MyToast(mContext, "异常 ${e.message}").show()
                }
            }
        } else {
            L.e("TAG", "scrollToPosition--$position")
            binding.recyclerView.scrollToPosition(position) // 将点击的项滚动到顶部或可见区域
        }
    }

    /**
     * Must run before onCreateView, which builds the adapter from this list. All placeholders copy
     * drama fields from simpleDramaList[0], so the list is expected to hold one drama. A player is
     * created for that first episode only when none with its id exists and both its id and URL are
     * non-null.
     */
    fun initDataFromDetail(
        mainPlayerManager: MainPlayerManager,
        simpleDramaList: ArrayList<SimpleDrama>,
        playStartNum: Int,
    ) {
        simpleDramaTotalList.clear()
        dramaIdList.clear()
        if (simpleDramaList.isNotEmpty()) {
            val destinationArray = arrayOfNulls<SimpleDrama>(
                simpleDramaList[0].episodeCount
            )
            dramaIdList.add(simpleDramaList[0].dramaId)
            var hasPlayer = false
            for (j in playerList) {
                if (j.episodeId == simpleDramaList[0].episodeId) {
                    hasPlayer = true
                    break
                }
            }
            //如果playerList里面没有当前的播放器
            //进行创建并添加到缓存中
            if (!hasPlayer && simpleDramaList[0].episodeId != null && simpleDramaList[0].m3u8PlayUrl != null) {
                val p = mainPlayerManager.createPlayerPlus(
                    simpleDramaList[0].episodeId!!,
                    simpleDramaList[0].m3u8PlayUrl!!
                )
                playerList.add(p)
            }
            for (i in simpleDramaList) {
                if (i.episodeCode - 1 < 0 || i.episodeCode - 1 >= destinationArray.size) continue
                destinationArray[i.episodeCode - 1] = i
            }

            for (i in destinationArray.indices) {
                if (destinationArray[i] == null) {
                    destinationArray[i] = SimpleDrama(
                        dramaId = simpleDramaList[0].dramaId,
                        dramaName = simpleDramaList[0].dramaName,
                        coverUrl = simpleDramaList[0].coverUrl,
                        dramaDescribe = simpleDramaList[0].dramaDescribe,
                        collected = simpleDramaList[0].collected,
                        episodeCount = simpleDramaList[0].episodeCount,
                        dramaFreeType = simpleDramaList[0].dramaFreeType,
                        updateStatus = simpleDramaList[0].updateStatus,
                        episodeCode = i + 1,
                        filingNumber = simpleDramaList[0].filingNumber
                    )
                }
            }
            simpleDramaTotalList.addAll(destinationArray.filterNotNull())
        }

        // Read in onCreateView to jump to the requested position.
        this.playStartNum = playStartNum
    }

    /**
     * Loads recommendations, then history, then one play URL per drama, one after another, with
     * the loading dialog shown. The finally block builds and binds the adapter and wires its
     * listeners even after a failure, so the pager then shows whatever was loaded.
     */
    fun initDataFromHome(mContext: Context) {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                listRecommendDrama.clear()
                //推荐剧集列表
                val listRecommendDramaR= withContext(Dispatchers.IO){
                    loadRecommendDramaList()
                }
                if(!listRecommendDramaR.success){
                    MyToast(mContext, "获取数据失败").show()
                }else{
                    val listRecommendDrama=listRecommendDramaR.result
                    if(listRecommendDrama!!.isNotEmpty()){
                        //把当前登陆用户的最新观看记录覆盖填充进剧集集数以及EpisodeId(如果当前有观看记录)
                        val sId=StringBuffer()//要查询的剧集ID
                        for (i in listRecommendDrama.indices){
                            val temp=listRecommendDrama[i].dramaId
                            sId.append(temp)
                            if(i!=listRecommendDrama.size-1){
                                sId.append(",")
                            }
                        }
                        if(sId.toString().isNotEmpty()){
                            try {
                                val listLastedHistoryR= withContext(Dispatchers.IO){
                                    loadLastedHistory(sId)
                                }
                                if(listLastedHistoryR.success){
                                    val listLastedHistory=listLastedHistoryR.result
                                    for(lastedHistory in listLastedHistory!!){
                                        for (i in listRecommendDrama.indices){
                                            if(listRecommendDrama[i].dramaId==lastedHistory.dramaId){
                                                listRecommendDrama[i].episodeId=lastedHistory.episodeId
                                                listRecommendDrama[i].episodeInfo?.episodeNum=lastedHistory.currentEpisode
                                                listRecommendDrama[i].episodeInfo?.name="第"+lastedHistory.currentEpisode+"集"
                                                break
                                            }
                                        }
                                    }
                                }
                            }catch (_:Exception){
                            }
                        }
                        //赋值当前集对应的m3u8播放源 HLS
                        for (i in listRecommendDrama.indices){
                            val episodeInfo= ApiService.EpisodeInfo(listRecommendDrama[i].dramaId, Constant.uid, mutableListOf(listRecommendDrama[i].episodeId))
                            try {
                                val listResourceResponseR= withContext(Dispatchers.IO){
                                    loadPlayUrl(episodeInfo)
                                }
                                if(listResourceResponseR.success){
                                    val listResourceResponse=listResourceResponseR.result
                                    // Only an answer with exactly one resource is applied. A
                                    // failed answer or exception marks the page unplayable with
                                    // fileType -1 and an empty URL.
                                    if(listResourceResponse!!.isNotEmpty()&&listResourceResponse.size==1){
                                        listRecommendDrama[i].episodeInfo?.fileType=listResourceResponse[0].fileType
                                        listRecommendDrama[i].episodeInfo?.m3u8PlayUrl=listResourceResponse[0].m3u8PlayUrl
                                    }
                                }else{
                                    listRecommendDrama[i].episodeInfo?.fileType=-1
                                    listRecommendDrama[i].episodeInfo?.m3u8PlayUrl=""
                                }
                            }catch (_:Exception){
                                listRecommendDrama[i].episodeInfo?.fileType=-1
                                listRecommendDrama[i].episodeInfo?.m3u8PlayUrl=""
                            }
                        }
                        this@PlayerShowFragment.listRecommendDrama.addAll(listRecommendDrama)
                    }
                    if(this@PlayerShowFragment.listRecommendDrama.isEmpty()){
                        MyToast(mContext, "当前没有数据").show()
                    }
                }
            }catch (e:Exception){
                MyToast(mContext, "加载异常 ${e.message}").show()
            }finally {
                dismissLoadingDialog()
                //绑定到recyclerView
                episodePlayerItemAdapter=NewEpisodePlayerItemAdapter(mContext,this@PlayerShowFragment,this@PlayerShowFragment.mainPlayerManager, simpleDramaTotalList,
                    this@PlayerShowFragment.isHome,this@PlayerShowFragment.isTeenager, lifecycleScope,
                    this@PlayerShowFragment.listRecommendDrama)
                binding.recyclerView.adapter=episodePlayerItemAdapter
                //列表第一项还没有对应的ExoPlayerPlus且有播放地址时，新创建一个
                var b=false
                if(this@PlayerShowFragment.listRecommendDrama.size>0){
                    for (exoPlayerPlus in this@PlayerShowFragment.playerList){
                        if(exoPlayerPlus.episodeId==this@PlayerShowFragment.listRecommendDrama[0].episodeId){
                            b=true
                            break
                        }
                    }
                }
                if(!b&&this@PlayerShowFragment.listRecommendDrama.size>0
                    &&this@PlayerShowFragment.listRecommendDrama[0].episodeInfo?.m3u8PlayUrl!=null){
                    val exoPlayerPlus = mainPlayerManager.createPlayerPlus(
                        this@PlayerShowFragment.listRecommendDrama[0].episodeId,
                        this@PlayerShowFragment.listRecommendDrama[0].episodeInfo?.m3u8PlayUrl!!)
                    this@PlayerShowFragment.playerList.add(exoPlayerPlus)
                }
                addAdapterEventListener()
            }
        }
    }

    /*******************************************************************************************************
     * 说明   以下为 从首页推荐列表进来后初始化数据的方法
     *******************************************************************************************************/

    // -----------------------------------------------------------------------------------------
    // ---------------- 从首页进来后初始化第一个视频 第一次进来 ----------------
    // 初始化需要做的就是 listRecommendDrama 添加 第一个推荐剧集 recommendDrama，再补充添加其余的推荐剧集
    fun initDataFromHome2(){
        // Loads in two phases. The first drama is completed and shown as the single page, then the
        // remaining recommendations get their history and URLs and are appended with one range
        // insert. Preloaded data in Constant.preRecommendDramaList and Constant.preFirstDramaData
        // skips the matching requests.
        lifecycleScope.launch {
            try {
                //显示加载对话框
                showLoadingDialog()
                listRecommendDrama.clear()
                // 获取预处理好的推荐数据
                var recommendDramaList = Constant.preRecommendDramaList  ?: run {
                    val resultA = withContext(Dispatchers.IO){ requestRecommendList() }
                    if(resultA.success) resultA.result else {
                        MyToast(mContext, "获取数据失败").show()
                        null
                    }
                }

                // With nothing to show, the dialog closes and a toast appears; no adapter is
                // created on this path.
                if (recommendDramaList == null || recommendDramaList.isEmpty()) {
                    dismissLoadingDialog()
                    if(listRecommendDrama.isEmpty()){
                        MyToast(mContext, "当前没有数据").show()
                    }
                    return@launch
                }
                // 获取预处理好的第一个视频推荐数据
                var firstRecommendDrama : RecommendDrama = Constant.preFirstDramaData ?: recommendDramaList[0]

                // 如果预处理好的第一个视频推荐数据为空，则通过获取第一个视频推荐 再获取第一个视频对应的最新历史，然后获取第一个视频最新历史对应的剧集的剧集资源
                if (Constant.preFirstDramaData == null) {
                    //获取第一个视频 的历史，以补充 remmendDrama数据
                    try{
                        val resultB = withContext(Dispatchers.IO) { requestLastedHistoryByDrama(Ref.ObjectRef<RecommendDrama?>().apply { element = firstRecommendDrama }) }
                        if (resultB.success) {
                            for (history in resultB.result) {
                                if (firstRecommendDrama.dramaId == history.dramaId) {
                                    firstRecommendDrama.episodeId = history.episodeId
                                    firstRecommendDrama.episodeInfo?.episodeNum = history.currentEpisode
                                    firstRecommendDrama.episodeInfo?.name = "第${history.currentEpisode}集"
                                }
                            }
                        }
                    }catch (_: Exception){}

                    // 继续获取 第一个视频的最新历史对应的剧集 的剧集资源，以补充 remmendDrama数据
                    val info = ApiService.EpisodeInfo(firstRecommendDrama.dramaId, Constant.uid, mutableListOf(firstRecommendDrama.episodeId))
                    try{
                        val resultC = withContext(Dispatchers.IO) { requestEpisodePlayUrl(info) }
                        if (resultC.success) {
                            val episodeResources = resultC.result
                            if (episodeResources.isNotEmpty() && episodeResources.size == 1) {
                                firstRecommendDrama.episodeInfo?.fileType = episodeResources[0].fileType
                                firstRecommendDrama.episodeInfo?.m3u8PlayUrl = episodeResources[0].m3u8PlayUrl
                            }
                        }else{
                            firstRecommendDrama.episodeInfo?.fileType = -1
                            firstRecommendDrama.episodeInfo?.m3u8PlayUrl = ""
                        }
                    }catch (_: Exception){
                        firstRecommendDrama.episodeInfo?.fileType = -1
                        firstRecommendDrama.episodeInfo?.m3u8PlayUrl = ""
                    }
                }

                // The list was cleared above, so the first drama is always at index 0 when the
                // adapter is built.
                listRecommendDrama.add(firstRecommendDrama)
                // 设置当前的剧集
                currentRecommendDrama = firstRecommendDrama


                L.e("TAG","1===${listRecommendDrama.size}")

                dismissLoadingDialog()
                // new 创建adapter
                episodePlayerItemAdapter = NewEpisodePlayerItemAdapter(
                    mContext,
                    this@PlayerShowFragment,
                    mainPlayerManager,
                    simpleDramaTotalList,
                    isHome,
                    isTeenager,
                    lifecycleScope,
                    listRecommendDrama
                )
                binding.recyclerView.adapter = episodePlayerItemAdapter

                // 给第一个视图添加 播放器View
                if (playerList.none { it.episodeId == listRecommendDrama[0].episodeId } &&
                    listRecommendDrama.size > 0 &&
                    listRecommendDrama[0].episodeInfo?.m3u8PlayUrl != null
                ) {
                    playerList.add(mainPlayerManager.createPlayerPlus(
                        listRecommendDrama[0].episodeId,
                        listRecommendDrama[0].episodeInfo?.m3u8PlayUrl!!))
                }


                addAdapterEventListener()


                // 除去第一个之外，一次性从服务器获取 其他剧集的历史，以进一步 补充 remmendDrama数据
                val recommendDramas = recommendDramaList.toMutableList()
                recommendDramas.removeAt(0)

                val dramaIdStringBuilder = StringBuffer()
                for (i in 0..<recommendDramas.size){
                    dramaIdStringBuilder.append(recommendDramas[i].dramaId)
                    if (i != recommendDramas.size - 1) dramaIdStringBuilder.append(",")
                }
                val dramaIdString = dramaIdStringBuilder.toString()

                // 如果没有第一个之外的其他推荐，则跳过次步骤
                if(dramaIdString.isNotEmpty()){
                    try{
                        val result = withContext(Dispatchers.IO) { requestLastedHistoryByBuffer(dramaIdStringBuilder) }
                        if (result.success) {
                            for (history in result.result) {
                                for (recommendDrama in recommendDramas) {
                                    if (recommendDrama.dramaId == history.dramaId) {
                                        recommendDrama.episodeId = history.episodeId
                                        recommendDrama.episodeInfo?.episodeNum = history.currentEpisode
                                        recommendDrama.episodeInfo?.name = "第${history.currentEpisode}集"
                                        break
                                    }
                                }
                            }
                        }
                    }catch (_: Exception){

                    }
                }

                // 继续逐个从服务器获取 其他剧集的 最新 历史对应的剧集 的剧集资源，以进一步 补充 remmendDrama数据
                for (recommendDrama in recommendDramas) {
                    val dramaId = recommendDrama.dramaId
                    val info = ApiService.EpisodeInfo(dramaId, Constant.uid, mutableListOf(recommendDrama.episodeId))
                    try{
                        val resultC = withContext(Dispatchers.IO) { requestEpisodePlayUrl(info) }
                        if (resultC.success) {
                            val episodeResources = resultC.result
                            if (episodeResources.isNotEmpty() && episodeResources.size == 1) {
                                recommendDrama.episodeInfo?.fileType = episodeResources[0].fileType
                                recommendDrama.episodeInfo?.m3u8PlayUrl = episodeResources[0].m3u8PlayUrl
                            }
                        }else{
                            recommendDrama.episodeInfo?.fileType = -1
                            recommendDrama.episodeInfo?.m3u8PlayUrl = ""
                        }
                    }catch (_: Exception){
                        recommendDrama.episodeInfo?.fileType = -1
                        recommendDrama.episodeInfo?.m3u8PlayUrl = ""
                    }
                }

                val positionStart = listRecommendDrama.size
                // remmendDrama数据补充完成，添加所有的数据，并刷新适配器
                listRecommendDrama.addAll(recommendDramas)
                L.e("TAG","2===${listRecommendDrama.size}")
                // 仅刷新新加载的数据
                episodePlayerItemAdapter?.notifyItemRangeInserted(positionStart, recommendDramas.size)

                if(listRecommendDrama.isEmpty()){
                    MyToast(mContext, "当前没有数据").show()
                }

            } catch (e: Exception) {
                dismissLoadingDialog()
                MyToast(mContext, "加载异常 ${e.message}").show()
            }
        }
    }

    // 从网络获取推荐短剧列表数据
    fun loadRecommendList() {
        // Fetches the next batch of recommendations when ScrollListener nears the end of the home
        // list. Each request's exceptions are turned into an unsuccessful BaseResult, so the flow
        // goes on with partial data instead of aborting.
        if (isLoadingAfterData) return
        lifecycleScope.launch {
            try {
                isLoadingAfterData = true
                
                val recommendResult = withContext(Dispatchers.IO) {
                    try {
                        loadRecommendDramaList2()
                    } catch (e: Exception) {
                        L.e("TAG", "推荐列表接口异常: ${e.message}")
                        BaseResult<ArrayList<RecommendDrama>>(
                            code = -1,
                            message = "推荐列表接口异常: ${e.message}",
                            success = false,
                            result = ArrayList(),
                            token = "", timestamp = 0, status = 0, ok = false
                        )
                    }
                }
                // These early returns clear the flag themselves because there is no finally block;
                // the assignment after the catch covers the other exits.
                if (!recommendResult.success) {
                    MyToast(mContext, "获取数据失败").show()
                    isLoadingAfterData = false
                    return@launch
                }
                
                val recommendDramos: List<RecommendDrama> = recommendResult.result
                if (recommendDramos.isEmpty()) {
                    isLoadingAfterData = false
                    return@launch
                }
                
                val stringBuffer = StringBuffer()
                for (i in recommendDramos.indices) {
                    stringBuffer.append(recommendDramos[i].dramaId)
                    if (i != recommendDramos.size-1){
                        stringBuffer.append(",")
                    }
                }
                
                val dramaIds = stringBuffer.toString()
                if (dramaIds.isNotEmpty()) {
                    try {
                        val watchHistoryResult = withContext(Dispatchers.IO) {
                            try {
                                loadRecommendListHistory(StringBuffer(dramaIds))
                            } catch (e: Exception) {
                                L.e("TAG", "观看记录接口异常: ${e.message}")
                                BaseResult<ArrayList<LastedHistory>>(
                                    code = -1,
                                    message = "观看记录接口异常: ${e.message}",
                                    success = false,
                                    result = ArrayList(),
                                    token = "", timestamp = 0, status = 0, ok = false
                                )
                            }
                        }
                        if (watchHistoryResult.success) {
                            val watchHistoryList = watchHistoryResult.result
                            
                            // 合并观看记录数据
                            for (history in watchHistoryList) {
                                for (drama in recommendDramos) {
                                    if (drama.dramaId == history.dramaId) {
                                        drama.episodeId = history.episodeId
                                        drama.episodeInfo?.episodeNum = history.currentEpisode
                                        drama.episodeInfo?.name = "第${history.currentEpisode}集"
                                        break
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // 如果观看记录接口调用失败，继续使用推荐列表数据
                    }
                }
                
                // 获取剧集播放地址
                for (i in recommendDramos.indices) {
                    val episodeInfo = ApiService.EpisodeInfo(
                        dramId = recommendDramos[i].dramaId,
                        userId = Constant.uid,
                        episodeIds = mutableListOf(recommendDramos[i].episodeId)
                    )
                    
                    val episodeResult = withContext(Dispatchers.IO) {
                        try {
                            loadRecommendListPlayUrl(episodeInfo)
                        } catch (e: Exception) {
                            L.e("TAG", "剧集资源接口异常: ${e.message}")
                            BaseResult<ArrayList<EpisodeResource>>(
                                code = -1,
                                message = "剧集资源接口异常: ${e.message}",
                                success = false,
                                result = ArrayList(),
                                token = "", timestamp = 0, status = 0, ok = false
                            )
                        }
                    }
                    
                    // An empty answer skips the drama and keeps whatever episodeInfo it already
                    // had; only an answer with exactly one resource is applied.
                    if (episodeResult.success) {
                        val episodeResources = episodeResult.result
                        if (episodeResources.isEmpty())
                            continue
                        
                        if (episodeResources.size == 1) {
                            recommendDramos[i].episodeInfo?.fileType = episodeResources[0].fileType
                            recommendDramos[i].episodeInfo?.m3u8PlayUrl = episodeResources[0].m3u8PlayUrl
                        }
                    }
                }
                
                // 更新UI
                val dramasSize = listRecommendDrama.size
                listRecommendDrama.addAll(recommendDramos)

                L.e("TAG", "3===${listRecommendDrama.size}" )

                episodePlayerItemAdapter?.
                notifyItemRangeInserted(dramasSize, recommendDramos.size)
            } catch (e: Exception) {
                L.e(TAG, "loadRecommendList: 最后的异常被捕获")
                MyToast(mContext, "加载异常 ${e.message}").show()
            }
            isLoadingAfterData = false
        }
    }


    /**
     * 继续播放
     */
    fun goOnplay(){
        // Rebinds the current page's player view, hides the pause icon and plays. In home mode ad
        // pages are skipped. The episode id given to bindPlayerView comes from currentSimpleDrama
        // in both modes.
        L.e(TAG, "goOnplay: 继续播放")
        if (isHome) {
            if (currentRecommendDrama?.isAd != true) {
                currentPlayerVH?.bindPlayerView(currentSimpleDrama?.episodeId ?: "")
                currentPlayerVH?.binding?.imgPause?.visibility = View.GONE
                currentPlayerVH?.playerPlay()
            }
        } else {
            currentPlayerVH?.bindPlayerView(currentSimpleDrama?.episodeId ?: "")
            currentPlayerVH?.binding?.imgPause?.visibility = View.GONE
            currentPlayerVH?.playerPlay()
        }
    }



    /**
     * pauseVideo calls this, and onStop and onHiddenChanged do the same pause through the adapter.
     */
    fun pausePlay() {
        // 如果有当前播放的视频，暂停它
        episodePlayerItemAdapter?.pausePlay()
    }

    override fun onStop() {
        super.onStop()
        // Pauses first; detail mode then uploads the current page's watch history.
        episodePlayerItemAdapter?.pausePlay()
        if (!isHome) {
            currentPlayerVH?.uploadWatchHistory()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isHidden is stored first, because currentViewHolderToPlay checks it. Hiding pauses and
        // saves the coin count; showing resumes the current episode, refreshes the coin task and,
        // for a new user, re-checks that status.
        this.isHidden = hidden
        if (hidden) {
            episodePlayerItemAdapter?.pausePlay()
            binding.monetaryGiftView.saveCurrentCoinCount(netWorkTimeStamp)
        } else {
            currentViewHolderToPlay(currentRecommendDrama?.episodeId)
            // 刷新分段金币（当前剧）
            loadWatchDramaGetCoinsDetail()
            if (Constant.isNewUser) {
                lifecycleScope.launch { judgeNewUserStatus() }
            }
        }
        if (!hidden) {
            initVipFloat()
        }
    }

    fun playShowForDetail() {
        // Because slot index is episodeCode - 1, the current episodeCode is also the index of the
        // next slot. For example, episodeCode 3 reads index 3, which is episode 4. nextPlayPath
        // changes only when that index is inside the list.
        currentPlayPath = currentSimpleDrama?.m3u8PlayUrl
        currentEpisodeId = currentSimpleDrama?.episodeId
        val nextPosition = currentSimpleDrama?.episodeCode ?: 0
        if (nextPosition > 0 && nextPosition < simpleDramaTotalList.size) {
            val currentSimpleDramaForTemp = simpleDramaTotalList[nextPosition]

            //如果是VIP剧话需要判断是否值得VIP
            if (currentSimpleDramaForTemp != null && currentSimpleDramaForTemp.episodeFreeType == 1) {
                //需要考虑是否是VIP
                val userInfoCache = UserInfoCache.getCache(mContext)
                if (userInfoCache != null) {
                    if (userInfoCache.membershipStatus == 1) {
                        nextPlayPath = simpleDramaTotalList[nextPosition]?.m3u8PlayUrl
                    } else {
                        nextPlayPath = null
                    }
                } else {
                    nextPlayPath = null
                }

            } else {
                nextPlayPath = simpleDramaTotalList[nextPosition]?.m3u8PlayUrl
            }
        }
        // Expects currentPlayerVH to be set; these !! calls throw when no page has settled yet.
        currentPlayerVH!!.binding.layoutVip.visibility = View.GONE
        currentPlayerVH!!.binding.playerView.visibility = View.VISIBLE
        currentPlayerVH!!.binding.seekBar.isEnabled = true
        currentPlayerVH?.isCanPlay = true
        currentViewHolderToPlay(currentSimpleDrama?.episodeId)
        currentPlayerVH?.resetValidViewsData()
        currentPlayerVH?.showBeianText()
        currentPlayerVH?.startProgressUpdater()


        //进度变化超过1秒且不在拖动中时，预览播放器跟着跳转
        currentPlayerVH?.onSeekListener = { value ->
            if (abs(value - startProcess) > 1000 &&!isSeeking) {
                // For example, with startProcess 10000, a progress value of 10800 is ignored and
                // 11200 seeks the preview and becomes the new startProcess. safeSeekTo also
                // throttles the seek to one per 300 ms.
                safeSeekTo(positionMs = value)
                startProcess = value
            }
        }

        //开始拖动时显示关键帧预览
        currentPlayerVH?.onStartTouchSeekListener = { value ->
            startProcess = value
            if(currentSimpleDrama?.m3u8PlayUrl !=null){
                currentPlayerVH?.binding?.KeyframesCardview?.visibility = View.VISIBLE
                currentPlayerVH?.binding?.imgKeyframes?.visibility = View.VISIBLE
            }
        }

        // Points the keyframe preview at the same stream as the main player, or hides the keyframe
        // area when there is no URL.
        initPreviewPlayer(currentSimpleDrama?.m3u8PlayUrl)
    }

    /**
     * Looks at the 8 slots after the position, then slots position - 1 down to position - 8,
     * stopping above index 0. The first empty slot on each side starts a window load. The
     * immediate main dispatcher sets the flag before the load suspends, so later empty slots in
     * the same pass find it set and load nothing. For example, at position 10 the slots checked
     * are 11 to 18 and 9 to 2.
     */
    private fun getBeforeAndAfterData(firstVisibleItemPosition: Int) {
        // 前后各检查8集，没有数据的就加载
        for (i in 1..8) {
            if (firstVisibleItemPosition + i < simpleDramaTotalList.size) {
                val simpleDrama = simpleDramaTotalList[firstVisibleItemPosition + i]
                if (simpleDrama?.episodeId == null) {
                    L.e(TAG, "onScrolled: episodeId == null " + (firstVisibleItemPosition + i))
                    lifecycleScope.launch {
                        if (isLoadingAfterData) {
                            return@launch
                        }
                        L.e(TAG, "onScrolled: 没有数据，加载数据")
                        isLoadingAfterData = true
                        try {
                            loadEpisodeAndConvertData(firstVisibleItemPosition + i)
                        } catch (e: Exception) {
                            MyToast(mContext, "异常 " + e.message).show()
                        } finally {
                            isLoadingAfterData = false
                        }
                    }
                } else {
                    L.e(TAG, "onScrolled: 有数据，直接开始准备 " + (firstVisibleItemPosition + i))
                }
            }
        }

        for (i in 1..8) {
            if (firstVisibleItemPosition - i < simpleDramaTotalList.size && firstVisibleItemPosition - i > 0) {
                val simpleDrama = simpleDramaTotalList[firstVisibleItemPosition - i]
                if (simpleDrama?.episodeId == null && !isLoadingBeforeData) {
                    lifecycleScope.launch {
                        isLoadingBeforeData = true
                        try {
                            loadEpisodeAndConvertData(firstVisibleItemPosition - i)
                        } catch (e: Exception) {
                            MyToast(mContext, "异常 " + e.message).show()
                        } finally {
                            isLoadingBeforeData = false
                        }
                    }
                }

            }
        }
    }

    /**
     * Does nothing while the fragment is hidden, so a settle or resume behind another tab does not
     * start audio.
     */
    private fun currentViewHolderToPlay(episodeId: String?) {
        L.e(TAG, "currentViewHolderToPlay: episodeId = " + episodeId)
        if (isHidden) {
            return
        }
        currentPlayerVH?.bindPlayerView(episodeId ?: "")
        currentPlayerVH?.play()
    }

    /**
     * For example, seeks at t = 0 and t = 200 ms: the second is dropped; one at t = 350 ms goes
     * through.
     */
    fun safeSeekTo(positionMs: Int) {
        if (System.currentTimeMillis() - lastSeekTime > 300) {
            previewPlayer?.seekTo(positionMs.toLong())
            lastSeekTime = System.currentTimeMillis()
        }
    }

    /**
     * The preview player is created once and reused. On later calls the old listener is removed
     * and the player stopped before the new source is set with its position reset. It renders to
     * the page's imgKeyframes surface, so a page change also moves the preview output.
     */
    fun initPreviewPlayer(playUrl: String?){
        if(playUrl == null){ // 隐藏关键帧
            currentPlayerVH?.binding?.llKeyframes?.visibility = View.GONE
        }else{// 显示关键帧
            if (previewPlayer != null){
                previewPlayer?.removeListener(previewListener)
                previewPlayer?.safeStop()
            }else{
                previewPlayer = previewPlayerManager.createNewPlayer()
            }
            previewPlayer?.setMediaSource(
                (mContext.applicationContext as MyApplication).createPreviewNewMediaSource(
                    Uri.parse(playUrl)
                ), true
            )
            previewPlayer?.addListener(previewListener)
            previewPlayer?.setVideoSurfaceView(currentPlayerVH?.binding?.imgKeyframes)
            previewPlayer?.safePrepare()
            L.e(TAG, "initPreviewPlayer: 预览播放器准备完成")
        }
    }

    /**
     * 协程封装的按需加载函数
     */
    suspend fun loadEpisodeAndConvertData(tempPosition: Int) {
        // Loads the page of episodes around a slot and writes them into the matching slots,
        // searching positions tempPosition - 8 to tempPosition + 8 (from 0 when tempPosition ≤ 8).
        // For example, tempPosition 20 searches 12 to 28. A slot matches when both its dramaId and
        // its episodeCode equal the episode's. Exceptions are not caught here; both callers wrap
        // the call in try.
        L.e(TAG, "loadEpisodeAndConvertData: 当前加载数据定位的位置=$tempPosition")
        val pageDataSize = 8
        val startPosition = if (tempPosition > pageDataSize) {
            tempPosition - pageDataSize
        } else {
            0
        }
        val endPosition = tempPosition + pageDataSize
        val startEpisodeNum = simpleDramaTotalList[tempPosition]?.episodeCode?:1
        // episodeCode -1 is treated as page input 1; the value then goes through calculatePageNo.
        val pageNo = if (startEpisodeNum == -1) 1 else startEpisodeNum

        
        // 第一步：请求获取剧集列表
        val getShortDramaEpisodesListResult = withContext(Dispatchers.IO) {
            RetrofitClient.getInstance().apiService.getShortDramaEpisodesList(
                simpleDramaTotalList[tempPosition]?.dramaId!!, Constant.uid,
                calculatePageNo(pageNo), pageDataSize
            )
        }
        
        if (getShortDramaEpisodesListResult.success) {// 第二步，如果成功就将剧集列表的id列表请求获取播放链接
            val shortDrama: ShortDrama = getShortDramaEpisodesListResult.result!!
            val list = mutableListOf<String>()
            for (episode in shortDrama.episodeList) {
                list.add(episode.id)
            }
            val params = ApiService.EpisodeInfo(
                shortDrama.id, Constant.uid, list
            )
            val loadEpisodeResourcesResult = withContext(Dispatchers.IO) {
                requestEpisodePlayUrlForConversion(params)
            }
            if (loadEpisodeResourcesResult.success) {
                val episodeResourceList = loadEpisodeResourcesResult.result!!
                
                // 将返回的数据解析，转换为实体剧集数据，并且补充数据
                for (episode in shortDrama.episodeList) {
                    // 获取返回的剧集播放链接数据信息
                    if (episodeResourceList.isNotEmpty()) {
                        val episodeResource: EpisodeResource? = episodeResourceList
                            .firstOrNull { episode.id == it.episodeId }
                        if (episodeResource != null) {
                            episode.fileType = episodeResource.fileType
                            episode.m3u8PlayUrl = episodeResource.m3u8PlayUrl
                        }
                    }
                    
                    // 统一处理播放地址和状态
                    if (episode.m3u8PlayUrl == null || episode.m3u8PlayUrl!!.isEmpty()) {
                        episode.m3u8PlayUrl = ""
                        episode.fileType = -1
                    }
                    
                    // 将准备好的剧集数据，填充到总剧集list，让当前分页滑动数据对齐position
                    if (startPosition <= endPosition) {
                        for (i in startPosition..endPosition) {
                            if (simpleDramaTotalList[i]?.dramaId == shortDrama.id
                                && simpleDramaTotalList[i]?.episodeCode == episode.episodeNum
                            ) { // 匹配对应的短剧，以及短剧的剧集数
                                simpleDramaTotalList[i]?.apply {
                                    this.episodeId = episode.id
                                    this.episodeName = episode.name
                                    this.episodeDescribe = episode.episodeDescribe
                                    this.m3u8PlayUrl = episode.m3u8PlayUrl
                                    // likeStatus 1 is the only value that counts as liked.
                                    this.liked = episode.likeStatus == 1
                                    this.likeCount = episode.likeCount
                                    this.fileType = episode.fileType
                                    this.episodeFreeType = episode.freeType
                                }
                                break // 找到匹配项后退出循环
                            }
                        }
                    }
                }
            } else {
                MyToast(mContext, "获取播放链接失败 ${loadEpisodeResourcesResult.message}").show()
            }
        } else {
            MyToast(mContext, "获取短剧信息失败 ${getShortDramaEpisodesListResult.message}").show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stores the widget's sweep value each time the fragment pauses; onDestroy stores it
        // again.
        binding.monetaryGiftView.cacheSweepValue()
    }

    /**
     * 暂停所有播放器
     */
    fun pauseAllPlayer() {
        // Uses the safePause extension on every player in the list, whether or not it is playing.
        for (exoPlayerPlus in playerList) {
            exoPlayerPlus.exoPlayer?.safePause()
        }
    }

    /**
     * 加载观看短剧金币任务状态和信息
     */
    fun loadWatchDramaGetCoinsDetail() {
        // Once Constant.watchDramaCoinsTaskDetail is set, the widget is filled from it without a
        // request. Otherwise a failed, unsuccessful or empty answer hides the widget, and a good
        // one is cached in Constant together with the server timestamp.
        if (Constant.watchDramaCoinsTaskDetail != null) {
            binding.monetaryGiftView.setVisibility(View.VISIBLE)
            binding.monetaryGiftView.readInitCoinCountToText(Constant.watchDramaCoinsTaskDetail!!)
        } else {
            lifecycleScope.launch {
                var getWelfareResult: BaseResult<CoinTaskDetail>? = null
                try {
                    getWelfareResult = RetrofitClient.getInstance().apiService
                        .getWelfareTaskDetail(Constant.uid, CoinTaskType.WatchDrama.value)
                    if (!getWelfareResult!!.success) getWelfareResult = null
                } catch (e: Exception) {
                }

                if (getWelfareResult == null) {
                    binding.monetaryGiftView.setVisibility(View.GONE)
                } else if (getWelfareResult.result == null) {
                    binding.monetaryGiftView.setVisibility(View.GONE)
                } else {
                    Constant.watchDramaCoinsTaskDetail = getWelfareResult.result
                    netWorkTimeStamp = getWelfareResult.timestamp
                    binding.monetaryGiftView.setVisibility(View.VISIBLE)
                    binding.monetaryGiftView.readInitCoinCountToText(getWelfareResult.result!!, getWelfareResult.timestamp)
                }
            }
        }
    }

    /**
     * Debounces ad checks: each settle cancels the pending one, and only a position that stays
     * settled for 2 s is checked. For example, settling on 5 and then on 6 within 2 s checks only
     * 6.
     */
    private fun handleAdLoad(lastVisibleItemPosition: Int) {
        // 清除之前的任务
        adLoadRunnable?.let { adLoadHandler.removeCallbacks(it) }

        // 延迟执行任务
        adLoadRunnable = Runnable {
            loadFullScreenAd(lastVisibleItemPosition)
        }
        adLoadHandler.postDelayed(adLoadRunnable!!, 2000) // 2000毫秒即2秒
    }

    private fun loadFullScreenAd(lastVisibleItemPosition: Int) {
        // Requires Constant.adSwitchStatue 1 and a position beyond lastVisibleItemPositionAd. Home
        // mode asks for a draw-feed ad every 5 pages. Detail mode checks the half-screen rule
        // (every 3 pages) before the full-screen one (every 5), so with 15 pages the half-screen
        // ad wins. Only the detail path moves lastVisibleItemPositionAd forward here.
        mLastVisibleItemPosition = lastVisibleItemPosition // 更新上次可见项位置
        if (Constant.adSwitchStatue == 1) {
            L.d("TAG", "onScrolled: lastVisibleItemPosition=$lastVisibleItemPosition")
            L.d("TAG", "onScrolled: scrolledPageList.size=${scrolledPageList.size}")
            var isShowAd = false
            if (lastVisibleItemPosition > lastVisibleItemPositionAd) {
                L.d("TAG", "isShowAd: lastHomeFullAdShowPosition=$lastHomeFullAdShowPosition")
                var codeId = ""
                var adTypeCs = ""
                if (isHome) {
                    adShowType = 0
                    // 首页
                    val isShowHomeAd = shouldShowAd(scrolledPageList.size, lastHomeFullAdShowPosition, 5);
                    L.d("TAG", "isShowAd: isShowAd=$isShowHomeAd")
                    isShowAd = isShowHomeAd
                    if (isShowAd) {
                        GetAdInfoHelper(lifecycleScope).getAdInfo(
                            context = mContext,
                            adType = AdTypeEnum.DrawInformationFlowAD.value,
                            adPosition = AdPositionEnum.VideoPlayDrawFeedAd.value,
                            callback = LoadFullScreenAdCallback(Ref.ObjectRef<String?>(), this@PlayerShowFragment)
                        )
                    }
                } else {
                    if (shouldShowAd(
                            scrolledPageList.size, lastHalfAdShowPosition, 3
                        )
                    ) {
                        adShowType = 1
                        adTypeCs = AdPositionEnum.VideoPlayHalfScreenAd.value
                        isShowAd = true
                        L.d("TAG", "isShowAd: 插半屏")
                    } else if (shouldShowAd(
                            scrolledPageList.size, lastFullAdShowPosition, 5
                        )
                    ) {
                        adShowType = 2
                        adTypeCs = AdPositionEnum.VideoPlayFullScreenAd.value
                        isShowAd = true
                        L.d("TAG", "isShowAd: 插全屏")
                    }
                    L.d("TAG", "isShowAd: isShowAd=$isShowAd")
                    if (isShowAd) {
                        // 上一次广告已展示则不再请求
                        if (isLastAdShow) return
                        GetAdInfoHelper(lifecycleScope).getAdInfo(
                            context = mContext,
                            adType = AdTypeEnum.FullScreenInsertionAD.value,
                            adPosition = adTypeCs,
                            callback = object : GetAdInfoHelper.GetAdCallback {
                                override fun onSuccess(adBean: AdBean) {
                                    isLastAdShow = true
                                    codeId = adBean.adId
                                    L.e("TAG", "getAdInfo onSuccess: codeId=${codeId}")
                                    FullScreenAdLoadHelper().loadFullScreenAd(
                                        codeId,
                                        activity as Activity,
                                        InsertAdListener(this@PlayerShowFragment, adBean, lastVisibleItemPosition)
                                    )

                                    lastVisibleItemPositionAd = lastVisibleItemPosition
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The result is whether currentSize is a multiple of interval, since subtracting a
     * lastPosition of 0 changes nothing. For example, 10 pages with interval 5 gives true, and 9
     * gives false.
     */
    private fun shouldShowAd(
        currentSize: Int,
        lastPosition: Int,
        interval: Int
    ): Boolean {
        L.e("TAG", "shouldShowAd: currentSize=$currentSize,lastPosition=$lastPosition,interval=$interval", )
        return if (lastPosition == 0) (currentSize - lastPosition) % interval == 0 else currentSize % interval == 0
    }

    /**
     * 广告展示事件
     *
     * @param adEnterPage 广告进入页面
     * @param adId        广告id
     */
    fun insertAdShowEvent(adEnterPage: String, adId: String) {
        // Builds a JSON payload such as {"ad_enter_page":"…","adId":"…"} and sends it under the
        // event name ad_show_view. A JSON error is only printed.
        try {
            val eventCsJobj = JSONObject()
            eventCsJobj.put("ad_enter_page", adEnterPage)
            eventCsJobj.put("adId", adId)
            val eventJsonStr = eventCsJobj.toString()
            insertCodeClickEvent(
                this@PlayerShowFragment,
                "ad_show_view",
                eventJsonStr,
                "广告拉起曝光",
                "",
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Pending ad and coins-view tasks are removed before the players are released, so no
        // queued callback runs against a released player. The preview surface is cleared before
        // its player is released, and the coin state is saved last.
        super.onDestroy()
        // 移除未执行的广告加载任务
        adLoadRunnable?.let { adLoadHandler.removeCallbacks(it) }
        mHandler.removeCallbacks(mRunnable)
        playerList.forEach {
            it.exoPlayer?.safeRelease()
        }
        previewPlayer?.clearVideoSurface()
        previewPlayer?.safeRelease()
        binding.monetaryGiftView.cacheSweepValue()
        binding.monetaryGiftView.saveCurrentCoinCount(netWorkTimeStamp)
        EventBus.getDefault().unregister(this)
    }

    fun pauseVideo() {
        // pauseVideo and resumeVideo are the entry points outside callers use; both go through the
        // adapter or current holder.
        pausePlay()
    }

    /**
     * Plays the current episode again, unless another tab covers this one.
     */
    fun resumeVideo() {
        // Delegates to goOnplay, which rebinds the current page's player view and starts it.
        if (!isHidden) goOnplay()
    }

    /**
     * Watches the list settle: when one page fills it, that page becomes the current one and plays,
     * and what lies ahead is loaded (more recommendations on the home feed; the pages around it and
     * the next drama otherwise). A locked episode opens the VIP offer, from the third one on the ad
     * unlock instead.
     */
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Returns early until exactly one page is visible, so intermediate frames of a fling
            // do nothing. Re-settling on the same episode only resumes it; in detail mode it stays
            // paused while the VIP layout is showing.
            val position = linearLayoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            isScrolling = position == RecyclerView.NO_POSITION || position != linearLayoutManager?.findLastVisibleItemPosition()
            if (isScrolling) return
            currentPosition = position
            currentPlayerVH = recyclerView.findViewHolderForLayoutPosition(position) as? NewEpisodePlayerItemAdapter.PlayerVH
            if (!scrolledPageList.contains(position)) scrolledPageList.add(position)
            if (isHome) {
                val recommendDrama = listRecommendDrama.getOrNull(position) ?: return
                if (currentRecommendDrama?.episodeId == recommendDrama.episodeId) {
                    currentPlayerVH?.playerPlay()
                    return
                }
                currentRecommendDrama = recommendDrama
                // With a list of 10 and Constant.PreLoadNum as P, more recommendations are
                // requested once position > 10 - P; loadRecommendList's own flag drops repeat
                // calls.
                if (position + Constant.PreLoadNum > listRecommendDrama.size) loadRecommendList()
                if (!recommendDrama.isAd) {
                    currentViewHolderToPlay(recommendDrama.episodeId)
                    currentPlayerVH?.resetValidViewsData()
                    currentPlayerVH?.showBeianText()
                    currentPlayerVH?.onSeekListener = ProcessSeekListener(this@PlayerShowFragment)
                    currentPlayerVH?.onStartTouchSeekListener = OnScrolledShowKeyframes(this@PlayerShowFragment)
                    initPreviewPlayer(recommendDrama.episodeInfo?.m3u8PlayUrl)
                }
                handleAdLoad(position)
            } else {
                val simpleDrama = simpleDramaTotalList.getOrNull(position) ?: return
                if (currentSimpleDrama?.episodeId == simpleDrama.episodeId) {
                    if (currentPlayerVH?.binding?.layoutVip?.visibility != View.VISIBLE) currentPlayerVH?.playerPlay()
                    return
                }
                currentSimpleDrama = simpleDrama
                getBeforeAndAfterData(position)
                if (simpleDrama.episodeFreeType == 1 && !UserInfoCache.isVip(mContext)) {
                    currentPlayerVH?.isCanPlay = false
                    if (scrollToOpenViewEpisodeList.size < 2) {
                        // Re-landing on one of the first two locked episodes does not add it
                        // again, so the count grows only on new locked episodes. A null id is
                        // stored as "".
                        if (!scrollToOpenViewEpisodeList.contains(simpleDrama.episodeId)) scrollToOpenViewEpisodeList.add(simpleDrama.episodeId ?: "")
                        handleOpenVip(0, simpleDrama.dramaId, simpleDrama.episodeId ?: "")
                    } else {
                        showAdUnlockEpisodeDialog(simpleDrama.dramaId, simpleDrama.episodeId)
                    }
                } else {
                    playShowForDetail()
                    handleAdLoad(position)
                }
                // Works like the home preload but on episode slots. For example, with 30 slots and
                // PreLoadNum P, the next drama is fetched once position + 1 > 30 - P.
                if (position + 1 > simpleDramaTotalList.size - Constant.PreLoadNum) loadNextDramaInfo()
            }
        }
    }
}
