/*
 * Runs a vertically paged feed of full-screen short-drama episodes. A RecyclerView of player view
 * holders is fed from one of two lists: recommendations in home mode, or a growing list of drama
 * episodes otherwise. Network pages from DramaApiService land in listRecommendDrama or
 * simpleDramaTotalList and are handed to NewEpisodePlayerItemAdapter. The scroll listener waits
 * until exactly one page is visible, then makes that page's view holder current, starts or blocks
 * its playback, prefetches more data and schedules ads. Touch handling maps a long press to a
 * temporary pause and a tap to a play/pause toggle, and the lifecycle callbacks pause or release
 * the players.
 */
package com.telmelio.duanjuapp.playerShow.view

import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.databinding.FragmentPlayerShowBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.controller.ExoPlayerPlus
import com.telmelio.duanjuapp.playerShow.controller.safeStop
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.measureTime

/**
 * isHome selects the data list and the branch taken in almost every method; isTeenager is
 * refreshed from the data store in onResume, and when it is true the touch play/pause handling is
 * skipped.
 */
class PlayerShowFragment(private var isHome: Boolean, private var isTeenager: Boolean) : BaseFragment() {

    /**
     * Assigned in init() from the view model's binding, so any access before init() runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPlayerShowBinding
    private val viewModel by viewModels<PlayerShowViewModel>()
    /**
     * Created in loadListData(); later code dereferences it with !!, so it must not be used before
     * that call.
     */
    internal var episodePlayerItemAdapter: NewEpisodePlayerItemAdapter? = null
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Second player that only prepares the current recommendation's stream; created lazily by
     * initPreviewPlayer and released and nulled in onDestroy.
     */
    private var previewPlayer: ExoPlayer? = null
    /**
     * Page changes are detected by comparing the episodeId of these current items with the item at
     * the newly settled position.
     */
    var currentSimpleDrama: SimpleDrama? = null
    var currentRecommendDrama: RecommendDrama? = null
    /**
     * Replaced wholesale by the first page in loadRecommendList; later pages are appended on the
     * main thread through mHandler.
     */
    var listRecommendDrama: ArrayList<RecommendDrama> = ArrayList()
    /**
     * Detail-mode list indexed by scroll position; it only grows, through loadNextDramaInfo.
     */
    private var simpleDramaTotalList: ArrayList<SimpleDrama> = ArrayList()
    /**
     * -1 means no page is current yet; onResume checks for this before indexing
     * listRecommendDrama.
     */
    var currentPosition: Int = -1
    private var netWorkTimeStamp = System.currentTimeMillis()
    var currentPlayerVH: NewEpisodePlayerItemAdapter.PlayerVH? = null
    /**
     * Scanned by mRunnable to detect playback and released one by one in onDestroy.
     */
    val playerList = arrayListOf<ExoPlayerPlus>()
    val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Polls once a second until any player in playerList reports isPlaying; it then shows and
     * starts the gift view and stops polling.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            var isPlaying = false
            for (player in playerList) {
                if (player.exoPlayer?.isPlaying == true) {
                    isPlaying = true
                    break
                }
            }
            if (isPlaying) {
                binding.monetaryGiftView.visibility = View.VISIBLE
                binding.monetaryGiftView.start()
                // Clears any other pending posts of this runnable so that polling really ends
                // after the first success.
                mHandler.removeCallbacks(this)
            } else {
                mHandler.postDelayed(this, 1000)
            }
        }
    }
    /**
     * Ids of dramas already in simpleDramaTotalList; loadNextDramaInfo uses it to drop dramas it
     * has already appended.
     */
    private var dramaIdList: ArrayList<String> = ArrayList()
    /**
     * Its size decides the paywall reaction in onScrolled: below 2 the VIP page opens, from 2 on
     * the ad-unlock dialog is shown instead.
     */
    private var scrollToOpenViewEpisodeList: ArrayList<String> = ArrayList() //滑动时弹出充值页面的剧集id集合
    /**
     * Opens the reward web page; the result code is read but not acted on.
     */
    private val activityLoginResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }
    /**
     * Set in toLogin() from the first visible item position.
     */
    private var toLoginPosition = -1 //滑动到第几个页面时需要登录
    private val loginActivityResultLauncher2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }

    override fun getLayoutId(): Int {
        return R.layout.fragment_player_show
    }

    override fun androidViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initData() {

    }


    /**
     * The context is handed to the view model before the binding is read from it; every binding
     * access below depends on this cast succeeding.
     */
    override fun init() {
        androidViewModel().context = mContext

        binding = androidViewModel().binding as FragmentPlayerShowBinding
        binding.tvBack.typeface =
            Typeface.createFromAsset(requireContext().assets, "font/AlimamaShuHeiTi Bold.otf")
        // Tapping the gift view opens WebActivity on the reward-list URL through the launcher
        // whose result is ignored.
        binding.monetaryGiftView.setOnClickListener {
            val intent = Intent(
                mContext,
                WebActivity::class.java,
            )
            intent.putExtra(Constant.JUMP_URL, UrlManager.rewardList())
            this@PlayerShowFragment.activityLoginResultLauncher.launch(intent)
        }
        // Home mode fetches recommendations. Otherwise the title and the end button depend on
        // currentSimpleDrama and currentPosition, which must already be set before the view is
        // initialised.
        if (isHome) {
            loadRecommendList()
        } else {
            binding.tvBack.text = currentSimpleDrama?.episodeName
            binding.imgEnd.setOnClickListener {
                handleBack()
            }
        }
        // Builds the RecyclerView and submits the current list; the home list request started
        // above completes asynchronously.
        loadListData()
        initPlayerSetting()
        binding.imgBack.setOnClickListener {
            handleBack()
        }
    }

    /**
     * Gives imgEnd the same back action as in init(), so the button works in home mode too.
     */
    override fun installListener() {
        super.installListener()
        binding.imgEnd.setOnClickListener {
            handleBack()
        }
    }

    /**
     * Wires the adapter, layout manager, scroll and touch listeners, then positions the list at
     * the saved or requested page.
     */
    private fun loadListData() {
        episodePlayerItemAdapter =
            NewEpisodePlayerItemAdapter(
                mContext,
                this,
                1
            )
        layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(episodePlayerItemAdapter)
        // Zero animation durations make inserted and changed pages appear immediately instead of
        // sliding or fading over the playing video.
        binding.recyclerView.getItemAnimator()?.setMoveDuration(0);
        binding.recyclerView.getItemAnimator()?.setChangeDuration(0);
        binding.recyclerView.getItemAnimator()?.setAddDuration(0);
        binding.recyclerView.getItemAnimator()?.setRemoveDuration(0);
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.addOnScrollListener(scrollListener)

        // The touch handler always returns false, so the RecyclerView still receives the events it
        // needs to scroll and page.
        binding.recyclerView.setOnTouchListener(this::onTouchListener)
        binding.recyclerView.setOnClickListener {
            if (binding.imgDetailHand.visibility == View.VISIBLE) {
                binding.imgDetailHand.visibility = View.GONE
            }
        }
        // In home mode the last home position is read from the data store, and the jump is posted
        // so that it runs after the RecyclerView has laid out its items.
        if (isHome) {
            episodePlayerItemAdapter!!.submitList(listRecommendDrama)
            context?.let {
                it.dataStore.getValue(
                    key = Constant.POSITIONHOME,
                    defaultValue = 0,
                    timeFlow = System.currentTimeMillis(),
                    mcontext = it
                ).collectWhenStart(lifecycleOwner = viewLifecycleOwner, this@PlayerShowFragment) { positionHome ->
                    binding.recyclerView.post {
                        layoutManager.scrollToPosition(positionHome)
                        // Tells the layout manager that scrolling is idle right after the
                        // programmatic jump.
                        layoutManager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
                    }
                }
            }
        } else {
            episodePlayerItemAdapter!!.submitList(listRecommendDrama)
            binding.tvBack.text = currentSimpleDrama?.episodeName
            // Jumps directly to the position chosen by the caller; no layout pass is waited for
            // here.
            layoutManager.scrollToPosition(currentPosition)
            layoutManager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        }
    }

    /**
     * Loads recommendation page 1, then pages 2 to 4. Because index stays 1, the loop below
     * requests index + i = 2, 3 and 4.
     */
    fun loadRecommendList() {
        var index = 1
        // Completed inside the first page's mapTo, so the follow-up pages cannot append to the
        // list before the first page has replaced it.
        val firstPage = CompletableDeferred<Unit>()
        val responseData = simpleDramasAdapter(RetrofitUtils.getPlayerShowInfo(), index)
        DramaApiService(responseData)
            .doSomethingOnRequest()
            .mapTo {
                // The result is cast and forced non-null; a null list from refreshRecommendList
                // throws here before firstPage completes.
                listRecommendDrama =
                    (viewModel.refreshRecommendList(it) as ArrayList<RecommendDrama>?)!!
                firstPage.complete(Unit)
                // The returned boolean follows the same convention as loadNextDramaInfo, where it
                // is named isEnd: true when the page is empty, false when items arrived.
                if (listRecommendDrama.isEmpty()) {
                    binding.imgEnd.visibility = View.VISIBLE
                    MyToast(mContext, "暂无推荐号或机器传号为空").show()
                    true
                } else {
                    binding.layoutEnd.visibility = View.GONE
                    binding.imgEnd.visibility = View.GONE
                    // A non-empty first page resets the feed to its first item and starts the
                    // countdown over the new list.
                    currentPosition = 0
                    currentRecommendDrama = listRecommendDrama[currentPosition]
                    startCountDownJob(listRecommendDrama)
                    false
                }
            }
            .doSomethingOnError { loadRetryListener = { loadRecommendList() } }
            .run { subscribe() }
        if (index == 1) {
            // Background coroutine that suspends until the first page has been handled, then fires
            // the three extra requests one after another.
            GlobalScope.launch {
                firstPage.await()
                for (i in 1..3) {
                    val responseData =
                        simpleDramasAdapter(RetrofitUtils.getPlayerShowInfo(), index + i)
                    DramaApiService(responseData)
                        .mapTo {
                            val recommendlist =
                                (viewModel.refreshRecommendList(it) as ArrayList<RecommendDrama>?)!!
                            // The append is posted to the main-thread handler, so the list is only
                            // mutated on the thread where the scroll listener reads it.
                            mHandler.post { listRecommendDrama.addAll(recommendlist) }
                            false
                        }
                        .run { subscribe() }
                }
            }
        }

    }

    /**
     * Handles result code 1200. For the same drama and a different episode it jumps to
     * playstartNum; for the same episode it resumes; for another drama it shows an error toast.
     * For example, a result of dramaId A, episodeId e5 and playstartNum 4 while A/e2 is current
     * calls toPlayByPosition(4, "A").
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1200) {
                if (result.data != null) {
                    val dramaId = result.data!!.getStringExtra("dramaId")
                    val playstartNum = result.data!!.getIntExtra("playstartNum", 0)
                    val episodeId = result.data!!.getStringExtra("episodeId")
                    L.e("TAG", "playStartNum: $playstartNum")
                    L.e("TAG", "currentSimpleDrama?.dramaId: ${currentSimpleDrama?.dramaId}")
                    if (dramaId == currentSimpleDrama?.dramaId) {
                        L.e("TAG", "dramaId: $dramaId")
                        L.e("TAG", "episodeCode: ${currentSimpleDrama?.episodeCode}")
                        if (episodeId != currentSimpleDrama?.episodeId) {
                            toPlayByPosition(playstartNum, dramaId = dramaId ?: "")
                        } else {
                            L.e("TAG", "playerPlay: $playstartNum")
                            currentPlayerVH?.playerPlay()
                        }

                    } else {
                        MyToast(mContext, "数据异常").show()
                    }

                } else {
                    // A 1200 result without data simply resumes the current page.
                    currentPlayerVH?.playerPlay()
                }
            }
        }

    /**
     * Refreshes the teenager flag and restores the like, anthology and detail states for the
     * current item. It also re-installs the like click handler and decides whether the service
     * layout or the end layout is shown.
     */
    override fun onResume() {
        super.onResume()
        val isTeenagerValue =
            mContext.dataStore.getValue("isTeenager", false, System.currentTimeMillis(), mContext)
        isTeenagerValue.collectThis { value ->
            isTeenager = value
        }
        if (isHome && !listRecommendDrama.isNullOrEmpty()) {
            currentRecommendDrama?.let {
                CollectUtils.restorationBottomSet(
                    binding.layoutLike,
                    it.dramaId,
                    binding.tvLikeNumber,
                    binding.imgLike
                )
                CollectUtils.restorationBottomSet(
                    binding.layoutAnthology,
                    it.dramaId,
                    binding.tvAnthologyNumber,
                    binding.imgAnthology
                )
                CollectUtils.restorationBottomSet(
                    binding.layoutDetail,
                    it.dramaId,
                    binding.tvDetailNumber,
                    binding.imgDetail
                )
                // Only paid home episodes trigger an unlock check, which receives the payment
                // layout of the VIP overlay.
                if (it.episodeFreeType == 1) { //需要解锁
                    viewModel.getIsUnlockById(
                        it.dramaId,
                        it.episodeId,
                        binding.layoutVipred.layoutPayment
                    )
                }
            }
        } else {
            currentSimpleDrama?.let {
                CollectUtils.restorationBottomSet(
                    binding.layoutLike,
                    it.dramaId,
                    binding.tvLikeNumber,
                    binding.imgLike
                )
                CollectUtils.restorationBottomSet(
                    binding.layoutAnthology,
                    it.dramaId,
                    binding.tvAnthologyNumber,
                    binding.imgAnthology
                )
                CollectUtils.restorationBottomSet(
                    binding.layoutDetail,
                    it.dramaId,
                    binding.tvDetailNumber,
                    binding.imgDetail
                )
            }
        }

        // Like taps pass through throttleClick with 300. The drama id comes from the list for the
        // current mode, and an empty id shows a failure toast instead of sending a request.
        throttleClick(binding.layoutLike, 300) {
            if (isHome) {
                if (!currentRecommendDrama?.dramaId.isNullOrEmpty()) {
                    CollectUtils.requestPraise(
                        binding.layoutLike,
                        currentRecommendDrama?.dramaId,
                        binding.tvLikeNumber,
                        binding.imgLike,
                        mContext
                    )
                } else {
                    MyToast(mContext, "收藏失败").show()
                }
            } else {
                if (!currentSimpleDrama?.dramaId.isNullOrEmpty()) {
                    CollectUtils.requestPraise(
                        binding.layoutLike,
                        currentSimpleDrama?.dramaId,
                        binding.tvLikeNumber,
                        binding.imgLike,
                        mContext
                    )
                } else {
                    MyToast(mContext, "收藏失败").show()
                }
            }


        }
        // A hand-login flag on the current recommendation shows the service layout once and is
        // then cleared, so the next resume does not show it again. currentPosition must be below
        // the list size here.
        if (listRecommendDrama.isNotEmpty() && currentPosition > -1 && listRecommendDrama[currentPosition].isHandLogin) {
            currentPlayerVH?.binding?.layoutService?.visibility = View.VISIBLE
            listRecommendDrama[currentPosition].isHandLogin = false
        } else {
            // Otherwise the login status is read with collectValue, and only logged-in users reach
            // the layout changes below.
            if (dataStore.getValue(
                    "currentLoginStatus",
                    false,
                    System.currentTimeMillis(),
                    mContext
                ).collectValue()
            ) {
                if (listRecommendDrama.isEmpty() && isHome) {
                    binding.layoutEnd.visibility = View.VISIBLE
                } else {
                    // If showing the service layout throws, the same condition is re-checked, and
                    // the layout is brought to the front before it is shown.
                    try {
                        currentPlayerVH?.binding?.layoutService?.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        if (listRecommendDrama.isEmpty() && isHome) {
                            binding.layoutEnd.visibility = View.VISIBLE
                        } else {
                            currentPlayerVH?.binding?.layoutService?.bringToFront()
                            currentPlayerVH?.binding?.layoutService?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        pauseOtherPlayer()
    }

    private fun pauseOtherPlayer() {
    }

    override fun onPause() {
        super.onPause()
        pauseAllPlay()
    }

    override fun onStop() {
        super.onStop()
        pauseAllPlay()
    }

    /**
     * Runs on both pause and stop. It pauses and mutes the current page's player, stops the
     * preview from playing when ready and cancels the gift animation.
     */
    private fun pauseAllPlay() {
        currentPlayerVH?.binding?.playerView?.player?.pause()
        currentPlayerVH?.binding?.playerView?.player?.volume = 0F
        previewPlayer?.playWhenReady = false
        binding.monetaryGiftView.cancelAnim()
    }

    /**
     * Maps a position to an episodeId from the list of the current mode after rewinding the
     * preview player to 0; the index must be within that list.
     */
    fun currentViewHolderToPlay(
        index: Int
    ) {
        previewPlayer?.seekTo(0)
        val currentItem =
            if (isHome) {
                listRecommendDrama[index].episodeId
            } else {
                simpleDramaTotalList[index].episodeId
            }
        currentViewHolderToPlay(currentItem)
    }

    fun currentViewHolderToPlay(episodeId: String?) {
        // currentPlayerVH is replaced by the view-model lookup even if no holder is registered for
        // this id, in which case it becomes null.
        currentPlayerVH = viewModel.playInfoMap[episodeId]
        // A holder marked unplayable (for example behind the VIP wall) ends the call before the
        // log line.
        if (currentPlayerVH?.canPlay == false) {
            return
        }
        L.d(
            TAG,
            "onScrollStateChanged: 切换为第-${currentPosition + 1}号页面,名称为：${currentPlayerVH?.binding?.tvName?.text}, 链接：${currentPlayerVH?.binding?.playerView?.player?.currentMediaItem?.localConfiguration?.uri}"
        )
    }

    /**
     * The scroll listener is removed first, so no scroll callback can reassign currentPlayerVH
     * while the players are being released. Pending ad loads are then dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.recyclerView.removeOnScrollListener(scrollListener)
        // A failing release of the current holder is logged so that the remaining players are
        // still released.
        try {
            currentPlayerVH?.release()
            currentPlayerVH = null
        } catch (e: Exception) {
            L.e(TAG, "currentPlayerVH release error: ${e.message}")
        }
        for (player in playerList) {
            mHandler.removeCallbacks(mRunnable)
            player.release()
        }
        previewPlayer?.safeStop()
        previewPlayer?.release()
        previewPlayer = null
        adLoadHandler.removeCallbacksAndMessages(null)
    }

    private fun setScrolling(boolean: Boolean) {
        ConstantPayStatus.isScrolling = false
    }

    /**
     * Reacts only when the first and last visible positions are equal, which means a single page
     * fills the screen. Mid-swipe, with pages 3 and 4 both visible, nothing is played; once page 4
     * alone is visible it becomes current.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var startPosition = layoutManager.findFirstVisibleItemPosition()
            val endPosition =
                layoutManager.findLastVisibleItemPosition()
            if (startPosition == endPosition) {
                setScrolling(false)
                // The holder at the settled position becomes the current one and its position
                // becomes currentPosition.
                currentPlayerVH =
                    recyclerView.findViewHolderForLayoutPosition(startPosition) as NewEpisodePlayerItemAdapter.PlayerVH
                currentPosition = startPosition
                // Each settled page index is recorded once, in the order the pages were first
                // reached.
                if (!scrolledPageList.contains(endPosition)) {
                    scrolledPageList.add(endPosition)
                }
                if (isHome) {
                    if (listRecommendDrama.isEmpty()) {
                        return
                    }
                    // A one-item feed skips change detection and just plays.
                    if (listRecommendDrama.size == 1) {
                        currentPlayerVH?.playerPlay()
                        return
                    }
                    // A different episodeId means a new page: the holder is set up, and the same
                    // id only resumes playback.
                    if (currentRecommendDrama?.episodeId != listRecommendDrama[startPosition].episodeId) {
                        currentRecommendDrama = listRecommendDrama[startPosition]
                        // Prefetch threshold: with 20 items, reaching position 2 gives 2 + 19 = 21
                        // > 20, so another load starts.
                        if (startPosition + 19 > listRecommendDrama.size) {
                            loadRecommendList()
                        }
                        // Ad items skip the player setup, but handleAdLoad still runs for them.
                        if (currentRecommendDrama?.isAd != true) {
                            currentViewHolderToPlay(currentRecommendDrama?.episodeId)
                            currentPlayerVH?.resetValidViewsData()
                            currentPlayerVH?.showBeianText()
                            currentPlayerVH?.startProgressUpdater()
                            currentPlayerVH?.setOnSeekListener(OnSeekCallback(this@PlayerShowFragment))
                            currentPlayerVH?.setOnStartTouchSeekListener(
                                OnStartTouchSeekCallback(
                                    this@PlayerShowFragment
                                )
                            )
                            // Prepares the preview player on this item's stream URL.
                            initPreviewPlayer(currentRecommendDrama?.episodeInfo?.m3u8PlayUrl)

                        }
                        handleAdLoad(endPosition)
                    } else {
                        currentPlayerVH?.playerPlay()
                    }
                } else {
                    // Detail mode sets the title from the settled episode before any change check.
                    binding.tvBack.text = simpleDramaTotalList[startPosition]?.episodeName
                    if (currentSimpleDrama?.episodeId != simpleDramaTotalList[startPosition]?.episodeId) {
                        currentSimpleDrama = simpleDramaTotalList[startPosition]
                        getBeforeAndAfterData(startPosition)
                        // Paid episode for a non-member, where a missing cache or status counts as
                        // 0: the holder is marked unplayable, the VIP overlay is shown, the seek
                        // bar is disabled and the video is hidden.
                        if (currentSimpleDrama?.episodeFreeType == 1) {
                            if ((UserInfoCache.getCache(mContext)?.membershipStatus ?: 0) == 0) {
                                currentPlayerVH!!.canPlay = false
                                currentPlayerVH!!.binding.layoutVip.visibility = View.VISIBLE
                                currentPlayerVH!!.binding.seekBar.isEnabled = false
                                currentPlayerVH!!.binding.playerView.visibility = View.INVISIBLE
                                // The first two distinct paid episodes reached by scrolling open
                                // the VIP page; after that the ad-unlock dialog is shown. An id
                                // already in the list is not added again, so revisiting it while
                                // the size is below 2 reopens the VIP page.
                                if (scrollToOpenViewEpisodeList.size < 2) {
                                    handleOpenVip(0,
                                        currentSimpleDrama?.dramaId
                                            ?: "", currentSimpleDrama?.episodeId ?: ""
                                    )
                                    if (!scrollToOpenViewEpisodeList.contains(currentSimpleDrama?.episodeId)) {
                                        scrollToOpenViewEpisodeList.add(
                                            currentSimpleDrama?.episodeId ?: ""
                                        )
                                    }
                                } else {
                                    showAdUnlockEpisodeDialog(
                                        currentSimpleDrama?.dramaId ?: "",
                                        currentSimpleDrama?.episodeId ?: ""
                                    )
                                }
                            } else {
                                playShowForDetail()
                                handleAdLoad(endPosition)
                            }
                        } else {
                            playShowForDetail()
                            handleAdLoad(endPosition)
                        }
                        // Loads the next drama when fewer than 8 pages remain. With 30 items,
                        // position 22 gives 23 > 22 and triggers the load.
                        if (startPosition + 1 > episodePlayerItemAdapter!!.itemCount - 8) {
                            L.e(TAG, "onScrolled: 触发加载下一个短剧数据")
                            loadNextDramaInfo()
                        }
                    } else {
                        // Same episode as before: a non-member on a paid episode keeps the VIP
                        // overlay and nothing plays. Otherwise the overlay is hidden, and the
                        // player is rebound and started.
                        if (simpleDramaTotalList[startPosition]?.episodeFreeType == 1) {
                            if ((UserInfoCache.getCache(mContext)?.membershipStatus ?: 0) == 0) {
                                currentPlayerVH!!.binding.layoutVip.visibility = View.VISIBLE
                                return
                            }
                        }
                        currentPlayerVH!!.binding.layoutVip.visibility = View.GONE
                        currentPlayerVH?.bindPlayerView(currentSimpleDrama?.episodeId ?: "")
                        currentPlayerVH?.playerPlay()
                    }
                }
            } else {
                setScrolling(true)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only logs the state; all paging decisions are made in onScrolled.
            L.e(TAG, "onScrollStateChanged: newState = $newState")
        }
    }

    /**
     * 加载下一个剧目的数据。
     */
    private fun loadNextDramaInfo(dramaId: String? = null) {
        // Each call requests page 1 of 200 trending items. Episodes of the given dramaId and of
        // dramas already loaded are removed, so only new dramas are appended. For example, if A
        // and B are loaded and the response holds A, B and C, only C's episodes are added. The
        // boolean returned is isEnd.
        binding.pbPage.visibility = View.VISIBLE
        val params = HashMap<String, Any?>()
        params["pageSize"] = 200
        params["pageNumber"] = 1
        params["algorithmOption"] = "trending"
        val responseData = simpleDramasAdapter(postDramaEpisodesUrl(params), 1)
        DramaApiService(responseData)
            .mapTo {
                var isEnd = true
                val list = handleEpisodeResult(it.get?.list, dramaId)
                // Filters against dramaIdList before it is rebuilt below, which is what prevents
                // duplicates across calls.
                list?.removeAll { simpleDrama ->
                    dramaIdList.contains(simpleDrama.dramaId)
                }
                if (list?.isNotEmpty() == true) {
                    simpleDramaTotalList.addAll(list)
                    // The whole accumulated list, wrapped as a single element, is passed to
                    // pageQueueUtil.
                    val cast = pageQueueUtil.enqueue(listOf(simpleDramaTotalList))
                    L.e(TAG, "loadNextDramaInfo: 剧集信息已保存到本地数据库:$cast")
                    (episodePlayerItemAdapter as NewEpisodePlayerItemAdapter).initData(
                        list,
                        simpleDramaTotalList
                    )
                    episodePlayerItemAdapter!!.submitList(list)
                    dramaIdList.clear()
                    // Rebuilt from the full list, so it always holds every drama shown so far.
                    dramaIdList =
                        simpleDramaTotalList.mapNotNull { it.dramaId } as ArrayList<String>
                    isEnd = false
                }
                binding.pbPage.visibility = View.GONE
                isEnd
            }.doSomethingOnError {
                binding.pbPage.visibility = View.GONE
            }
            .doSomethingOnError { loadRetryListener = { loadNextDramaInfo() } }
            .run { subscribe() }

    }

    /**
     * 解析后台返回的剧集数据，去除某一PageNumber下所有DramaId为dramaId的剧集信息。
     *
     * @param handleResult 待处理的数据
     * @param dramaId      待去除的DramaId
     *
     * @return 处理后的数据
     */
    private fun handleEpisodeResult(
        handleResult: MutableList<SimpleDrama>?,
        dramaId: String?
    ): MutableList<SimpleDrama>? {
        // A null id or null list is returned unchanged. Otherwise the list is mutated in place,
        // and an emptied list becomes null. For example, [A, A, B] with "A" becomes [B], and [A]
        // becomes null.
        if (dramaId == null || handleResult == null) {
            return handleResult
        }
        handleResult.removeAll { simpleDrama: SimpleDrama? ->
            dramaId == simpleDrama?.dramaId
        }
        return if (handleResult.isEmpty()) null else handleResult
    }

    /**
     * Main-dispatcher scope used for the press timer, so the timer's UI changes run on the main
     * thread.
     */
    private val mainScope = CoroutineScope(
        context = Job() + Dispatchers.Main,
    )
    /**
     * Becomes true once a press has lasted the full 200 ms delay; ACTION_UP reads it to tell a
     * long press from a tap.
     */
    private var isStart = false
    private var pressJob: Job? = null

    private lateinit var loginHandler: Handler

    /**
     * Stops the preview and records the visible page, then acts after 200 ms. Outside home mode it
     * shows a VIP dialog; in home mode it opens the login screen.
     */
    private fun toLogin() {
        previewPlayer?.stop()
        if (loginHandler == null) {
            loginHandler = Handler(Looper.getMainLooper())
        }
        toLoginPosition = layoutManager.findFirstVisibleItemPosition()
        if (!isHome) {
            loginHandler.postDelayed({
                SingleDialog(mContext, "提示", "开通VIP，畅享完整内容", "立即开通", null) {
                    // In the dialog, users without a userId are sent to login and the activity
                    // finishes; others go to the reward web page.
                    if (UserInfoCache.getCache(mContext)?.userId.isNullOrEmpty()) {
                        toLogin { requireActivity().finish() }
                    } else {
                        load<WebActivity> {
                            withParams { p ->
                                p[Constant.JUMP_URL] = UrlManager.rewardList()
                            }
                        }
                    }
                }.show()
            }, 200)
        } else {
            loginHandler.postDelayed({
                //跳转登录页面
                val intent = Intent(mContext, LoginActivity5::class.java)
                loginActivityResultLauncher2.launch(intent)
            }, 200)
        }

    }

    /**
     * Any touch hides the hand hint. In teenager mode no playback change is made, and the method
     * always returns false so that scrolling still works.
     */
    private fun onTouchListener(view: View, event: MotionEvent): Boolean {
        binding.imgDetailHand.visibility = View.GONE
        if (!isTeenager) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isStart = false
                    // Long press: if the finger is still down after 200 ms, the player is paused
                    // and the pause icon is shown. A release within 200 ms cancels this job first.
                    pressJob = mainScope.launch {
                        val time = measureTime {
                            delay(200)
                            isStart = true
                        }


                        // The elapsed time of the delay block is checked together with isStart
                        // before pausing.
                        if (time.inWholeMilliseconds > 50 && isStart) {
                            currentPlayerVH?.binding?.playerView?.player?.let {
                                binding.imgPause.visibility = View.VISIBLE
                                it.playWhenReady = false
                            }
                        }
                    }
                }

                // After a long press (held for 500 ms, for example), release resumes play. After a
                // short tap (100 ms, for example) the job has been cancelled and isStart is still
                // false, so the tap toggles between playing and paused.
                MotionEvent.ACTION_UP -> {
                    pressJob?.cancel()
                    binding.imgPause.visibility = View.GONE
                    if (isStart) {
                        currentPlayerVH?.binding?.playerView?.player?.let {
                            binding.imgPause.visibility = View.GONE
                            it.playWhenReady = true
                        }
                    } else {
                        currentPlayerVH?.binding?.playerView?.player?.let {
                            if (it.isPlaying) {
                                binding.imgPause.visibility = View.VISIBLE
                                it.playWhenReady = false
                            } else {
                                binding.imgPause.visibility = View.GONE
                                it.playWhenReady = true
                            }
                        }
                    }

                }
            }
        }

        return false
    }

    /**
     * Holds the delayed ad loads; onDestroy clears all of its callbacks.
     */
    private val adLoadHandler = Handler(Looper.getMainLooper())
    /**
     * Filled by onScrolled with each settled page index, without duplicates.
     */
    internal val scrolledPageList = mutableListOf<Int>()
    /**
     * Only logged-in users whose membershipStatus is exactly 0 get ads; unlike onScrolled, a null
     * status skips them. Each call posts another loadAd 5000 ms later without removing earlier
     * pending ones.
     */
    private fun handleAdLoad(endPosition: Int) {
        //加载广告
        val token = UserInfoCache.getCache(mContext)?.userId
        val status = UserInfoCache.getCache(mContext)?.membershipStatus
        if (!token.isNullOrEmpty() && status == 0) {
            adLoadHandler.postDelayed({ loadAd(endPosition) }, 5000)
        }

    }

    /**
     * Stops any current preview, builds the player once, and re-registers the listener by removing
     * it before adding it, so it is never attached twice. The player is prepared but not started.
     */
    private fun initPreviewPlayer(url: String?) {
        previewPlayer?.safeStop()
        if (previewPlayer == null) {
            previewPlayer = ExoPlayer.Builder(mContext)
                .build()
                .apply {
                    previewListener?.let { addListener(it) }
                }
        } else {
            previewPlayer?.removeListener(previewListener)
            previewPlayer?.addListener(previewListener)
        }
        previewPlayer?.setMediaItem(
            MediaItem.fromUri(
                url?.run {
                    toDecryptUrl()?.toUri()
                } ?: "android.resource://${context?.packageName}/${R.raw.preview}".toUri()
            )
        )
        previewPlayer?.prepare()

    }

    /**
     * On a playback error the preview is logged and stopped; the main page player is unaffected.
     */
    private var previewListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            L.e(TAG, "onPlayerError: 预览播放器 出错")
            previewPlayer?.safeStop()
        }
    }

}
