/*
 * Plays a drama episode in a draggable overlay window above other apps, and moves on to the
 * following episode when the current one nears its end. onStartCommand reads the video URL, drama
 * and position from the intent, builds the player through initPlayer, adds the window in
 * createFloatingWindow and fetches the current page of episodes. A 300 ms main-thread loop keeps
 * the seek bar in step, pauses while the screen is locked, fetches further pages through
 * loadDramaData when under three seconds remain, and calls playNext near the end. episodeList,
 * currentEpisodeNum, nextVideoUrl and isLoadNext are the state shared by that loop, the fetch
 * coroutines and playNext.
 */
package com.telmelio.duanjuapp.service

import android.app.KeyguardManager
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.IntentCompat
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.playerShow.bean.Episode
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.controller.safePause
import com.telmelio.duanjuapp.playerShow.controller.safePlay
import com.telmelio.duanjuapp.playerShow.controller.safePrepare
import com.telmelio.duanjuapp.playerShow.controller.safeStop
import com.telmelio.duanjuapp.playerShow.view.PlayerShowActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Started service with no binding; the window, player and listeners live from the first
 * onStartCommand until onDestroy.
 */
class FloatingWindowService : Service() {
    lateinit var params: WindowManager.LayoutParams
    private val handler2 = Handler()
    /**
     * Progress ticks, delayed episode switches and snap animation frames all run on this
     * main-thread handler, so they never run at the same time as the touch and click listeners.
     */
    private val handler = Handler(Looper.getMainLooper())
    var floatingView: View? = null
    var openVipLayout: FrameLayout? = null
    var tvOpenVip: TextView? = null
    private var playIv: ImageView? = null
    /**
     * Gap in pixels kept from the top and left edges while dragging, and from the chosen side edge
     * after snapping.
     */
    private var padding = 20 // 边距，最小留白

    /**
     * Offset between the finger and the window origin at ACTION_DOWN; subtracting it from later
     * raw coordinates keeps the same spot of the window under the finger.
     */
    private var initialTouchX: Float = 0f
    private var initialTouchY: Float = 0f
    /**
     * Raw press point, compared with the release point to tell a tap from a drag.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f

    var exoPlayer: ExoPlayer? = null
    private var progressRunnable: Runnable? = null
    var windowManager: WindowManager? = null
    private var videoUrl: String? = null

    // 紧跟着当前播放的视频，下一个视频
    private var nextVideoUrl: String? = null
    /**
     * Drama and episode passed in by the caller; its episodeCode seeds currentEpisodeNum and the
     * page number used for fetching.
     */
    var currentSimpleDrama: SimpleDrama? = null
    // 播放位置
    var playPosition = 0L

    // 用于判断是否处于锁屏状态
    var keyguardManager: KeyguardManager? = null

    // 是否加载下一页数据
    var isLoadNext = false
    /**
     * Episodes fetched so far, appended page by page on the main thread by loadDramaData. Entries
     * are never removed, so fetching the same page twice leaves duplicates, and each search takes
     * the first match.
     */
    val episodeList = ArrayList<Episode>()
    /**
     * playNext moves this to the number of whichever episode it starts.
     */
    var currentEpisodeNum = -1 // 为-1时跳过下一集的预加载

    private var imgLoading: ImageView? = null
    private var progressDrawable: RefreshProgressDrawable? = null

    /**
     * Background scope for page fetches; the SupervisorJob keeps one failing child from cancelling
     * its siblings.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Each start replaces the URLs, drama and position, but an existing player and window are
        // kept, so a later start only changes what the fetch and next-episode logic sees.
        videoUrl = intent.getStringExtra("videoUrl")
        nextVideoUrl = intent.getStringExtra("nextVideoUrl")
        currentSimpleDrama =
            IntentCompat.getParcelableExtra(intent, "currentSimpleDrama", SimpleDrama::class.java)
        playPosition = intent.getLongExtra("playPosition", 0L)
        // Without a drama the number stays -1, which turns off next-episode preloading in the
        // progress loop.
        currentEpisodeNum = currentSimpleDrama?.episodeCode ?: -1
        keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager

        // The overlay is not shown over a locked screen; the service stops itself instead.
        if (keyguardManager?.isKeyguardLocked == true) {
            // 锁屏状态
            stopSelf()
        } else {
            // Creating the window and player touches views, so it runs on the main dispatcher.
            serviceScope.launch(Dispatchers.Main) {
                initPlayer()
                if (floatingView == null) {
                    createFloatingWindow()
                }

                // 获取数据
                currentSimpleDrama?.let {
                    // Episodes come in pages of 8, so the page holding an episode is episodeCode /
                    // 8 + 1: episodeCode 10 gives page 2, episodeCode 7 gives page 1.
                    loadDramaData(it.dramaId!!, (it.episodeCode / 8) + 1)
                }
            }
        }
        // If the process is killed, the system restarts the service with the last intent, so it
        // comes back with the same URL and position.
        return START_REDELIVER_INTENT
    }

    /**
     * Creates the player only when a URL was given and none exists yet; later calls do nothing
     * while exoPlayer is set.
     */
    private fun initPlayer() {
        if (exoPlayer == null && videoUrl != null) {
            exoPlayer =
                (baseContext.applicationContext as MyApplication).mainPlayerManager.createPlayer(
                    videoUrl!!
                )

            // 从传入的播放进度往前回退3.5秒开始播放
            exoPlayer?.seekTo(if (playPosition - 3500L > 0) playPosition - 3500L else 0)
            // CLOSEST_SYNC lets seeks land on the nearest sync frame instead of the exact time.
            // The rewind above turns a passed position of 10000 ms into 6500 ms, and any position
            // under 3500 ms into 0.
            exoPlayer?.setSeekParameters(SeekParameters.CLOSEST_SYNC)

            exoPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> { // 缓冲中
                            // 暂停状态下不显示加载动画
                            if (playIv?.visibility == View.GONE) {
                                // playIv is hidden only while playback is meant to run, so the
                                // spinner appears for buffering but not after the user paused.
                                imgLoading?.visibility = View.VISIBLE
                                progressDrawable?.start()
                            }
                        }

                        // Ready hides the spinner shown for buffering or by the end-of-episode
                        // switch.
                        Player.STATE_READY -> { // 缓冲结束
                            imgLoading?.visibility = View.GONE
                            progressDrawable?.stop()
                        }
                    }
                    super.onPlaybackStateChanged(playbackState)
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    Log.e("TAG", "onPlayerError: ${error.message}")
                }
            })

            // Only preparation starts here; createFloatingWindow calls play once the video surface
            // is attached.
            exoPlayer?.safePrepare()
        }
    }

    /**
     * Builds the overlay, attaches the player's video to it and wires the progress loop, drag,
     * tap, close, VIP and return-to-app handlers; onStartCommand calls it only while floatingView
     * is null.
     */
    private fun createFloatingWindow() {
        // 加载布局
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_window, null)

        // 获取WindowManager
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager

        // 设置LayoutParams
        params = WindowManager.LayoutParams().apply {
            // 创建参数对象
            width = 360 // 悬浮窗宽度
            // Sizes are raw pixels, so the window's physical size depends on screen density.
            height = 640 // 悬浮窗高度
            // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on; older versions fall
            // back to TYPE_PHONE.
            type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
            // Not focusable, so key input keeps going to the app underneath; no-limits lets the
            // window be placed past the screen bounds.
            flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            format = PixelFormat.TRANSLUCENT
            // Top-start gravity makes params.x and params.y offsets from the top-left corner,
            // which the drag and snap code relies on.
            gravity = Gravity.START or Gravity.TOP // 设置位置
        }

        // 设置默认位置为左上角
        params.x = padding
        params.y = padding

        // The view has to be added before the drag handler and the snap animation can call
        // updateViewLayout on it.
        windowManager?.addView(floatingView, params) // 添加悬浮窗到WindowManager

        if (exoPlayer == null) {
            initPlayer()
        }
        // 设置SurfaceView显示视频
        val surfaceView = floatingView?.findViewById<SurfaceView>(R.id.surface_view)
        // Attaching the surface hands the prepared player a target to render into inside the
        // window.
        exoPlayer?.setVideoSurfaceView(surfaceView)

        // 设置VIP提示文案和图片显示
        openVipLayout = floatingView?.findViewById(R.id.open_vip_layout)
        tvOpenVip = floatingView?.findViewById(R.id.tv_open_vip)

        tvOpenVip?.setOnClickListener { v ->
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            // The VIP prompt stores the number one past the current episode, the one that was
            // blocked; the back-to-app button stores the current one plus the play position
            // instead.
            Constant.SmallWindow_EpisodeNum = currentEpisodeNum + 1
            Constant.SmallWindow_DramaId = currentSimpleDrama?.dramaId

            // If the package has no launcher entry, PlayerShowActivity is opened directly;
            // NEW_TASK is needed because a service has no task of its own to start an activity
            // into.
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
            } else {
                val playerIntent = Intent(this, PlayerShowActivity::class.java)
                playerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(playerIntent)
            }
        }

        imgLoading = floatingView?.findViewById(R.id.img_loading)
        // One drawable drives the spinner for buffering, the end-of-episode switch and the VIP
        // prompt, each of which starts or stops it.
        progressDrawable = RefreshProgressDrawable()
        imgLoading?.setImageDrawable(progressDrawable)

        // 播放控制
        val seekBar = floatingView?.findViewById<AppCompatSeekBar>(R.id.seekBar)
        // Playback starts as soon as the window exists; the duration may not be known yet, so the
        // seek bar's max is set again when the player reaches STATE_READY.
        exoPlayer?.play()
        // 获取视频总时长
        seekBar?.max = exoPlayer?.duration?.toInt() ?: 0

        // This second listener only sizes the seek bar; it runs alongside the spinner listener
        // added in initPlayer.
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)

                if (playbackState == Player.STATE_READY) {
                    // 获取视频总时长
                    seekBar?.max = exoPlayer!!.duration.toInt()
                }
            }

        })

        // Ticks every 300 ms on the main thread. While playing, it applies lock-screen pausing,
        // moves the seek bar, starts the next-episode fetch once inside the last 3 seconds, and
        // schedules playNext once inside the last 600 ms with a switch pending.
        progressRunnable = object : Runnable {
            override fun run() {
                // All work below is skipped while the player is paused or stopped; the tick still
                // reschedules itself at the end.
                if (exoPlayer != null && exoPlayer!!.isPlaying) {
                    /**
                     * 判断当前时间是否处于锁屏状态，是，则暂停播放；否，播放视频
                     */
                    if (keyguardManager?.isKeyguardLocked == true) {
                        // While the screen is locked, playback is paused and the play icon shown;
                        // otherwise play is requested again on every tick.
                        exoPlayer?.safePause()
                        playIv?.visibility = View.VISIBLE
                    } else {
                        exoPlayer?.safePlay()
                        playIv?.visibility = View.GONE
                    }


                    // Seek bar max and progress are both in milliseconds, so progress maps
                    // straight onto the bar.
                    val currentPosition = exoPlayer!!.currentPosition
                    // 更新SeekBar
                    seekBar?.progress = currentPosition.toInt()

                    // 预加载下一集视频
                    if (exoPlayer!!.duration - currentPosition < 3000L && !isLoadNext && currentEpisodeNum != -1) {
                        // Raising isLoadNext first keeps this branch to one run per episode; it is
                        // cleared only after playNext. Example: with a 60000 ms episode at 57500
                        // ms, 2500 is under 3000 and the fetch starts.
                        isLoadNext = true
                        Log.e("TAG", "run: 触发3秒倒计时")
                        // 判断播放到第几集了，然后再判断下一集是否已经获取到视频地址
                        if (episodeList.size == 0) {
                            // 如果没有数据，则加载当前集所在页的数据
                            if (currentSimpleDrama != null) {
                                // Runs off the main thread; with an empty list it first loads the
                                // page holding the current episode.
                                serviceScope.launch {
                                    // Same page formula as onStartCommand: episodeCode 15 gives 15
                                    // / 8 + 1 = 2.
                                    var pageNo = (currentSimpleDrama!!.episodeCode / 8) + 1
                                    // 最多尝试三次
                                    for (i in 3 downTo 1) {
                                        // Up to three attempts; loadDramaData swallows its own
                                        // errors, so a failed try only leaves the list empty and
                                        // the loop goes on. i runs 3, 2, 1, so 4 - i logs attempts
                                        // 1, 2, 3.
                                        Log.e("TAG", "run: 01第${4 - i}次尝试加载数据")
                                        loadDramaData(currentSimpleDrama!!.dramaId!!, pageNo)
                                        if (episodeList.size > 0) {
                                            break
                                        }
                                    }

                                    // 加载数据之后的一些操作
                                    val plusPageNo = episodeList.size

                                    // 如果当前页数据都没有获取到，则直接结束操作
                                    if (plusPageNo == 0) {
                                        // Nothing was fetched; isLoadNext stays set, so the
                                        // end-of-episode branch still calls playNext, which then
                                        // has only nextVideoUrl to go on.
                                        return@launch
                                    } else {
                                        // 判断当前页面的是否包含下一集，不包含再加载下一页数据
                                        val hasNextEpisode =
                                            episodeList.any { it.episodeNum == currentEpisodeNum + 1 }
                                        // When the page lacks the next episode, the current one
                                        // was last on its page and the following page is fetched.
                                        if (hasNextEpisode) {
                                            Log.e("TAG", "01 run: 有下一条数据视频")
                                        } else {
                                            // 加载下一页数据
                                            if (currentSimpleDrama?.dramaId != null) {
                                                // One page past the current one: episodeCode 15
                                                // gives 15 / 8 + 2 = 3.
                                                pageNo = (currentSimpleDrama!!.episodeCode / 8) + 2
                                                Log.e("TAG", "02 run: 加载下一页数据")
                                                // 最多尝试三次
                                                for (i in 3 downTo 1) {
                                                    Log.e(
                                                        "TAG",
                                                        "run: 02第${4 - i}次尝试加载数据"
                                                    )
                                                    loadDramaData(
                                                        currentSimpleDrama!!.dramaId!!,
                                                        pageNo
                                                    )
                                                    // plusPageNo is the count before this fetch, so
                                                    // growth past it means the next page arrived.
                                                    if (episodeList.size > plusPageNo) {
                                                        break
                                                    }
                                                }
                                            }
                                        }

                                        // Back on the main thread, switches here only if under 300
                                        // ms remain and no switch happened meanwhile; otherwise
                                        // the 600 ms branch of a later tick does it.
                                        Handler(Looper.getMainLooper()).post {
                                            val duration = exoPlayer?.duration ?: 0
                                            val currentPosition = exoPlayer?.currentPosition ?: 0
                                            if (duration - currentPosition < 300L && isLoadNext) {
                                                playNext()
                                                isLoadNext = false
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // 是否已有下一集视频
                            var hasNextEpisode = false

                            // Searches the cached episodes for currentEpisodeNum + 1.
                            for (item in episodeList) {
                                if (item.episodeNum == currentEpisodeNum + 1) {
                                    hasNextEpisode = true
                                    break
                                }
                            }

                            if (hasNextEpisode) {
                                // 有下一集
                                Log.e("TAG", "run: 有下一条数据视频")
                            } else {
                                // 没有下一集
                                // 然后在看看还有没有下一页数据
                                if (currentSimpleDrama?.dramaId != null) {
                                    // pageNo is the current list size, used as the baseline for
                                    // spotting new entries; pageNoNext is the page holding the
                                    // next episode, for example currentEpisodeNum 15 gives 16 / 8
                                    // + 1 = 3.
                                    val pageNo = episodeList.size
                                    val pageNoNext = ((currentEpisodeNum + 1) / 8) + 1
                                    Log.e("TAG", "run: 加载下一页数据")
                                    // Up to three attempts, stopping as soon as the list has grown
                                    // past pageNo.
                                    serviceScope.launch {
                                        // 最多尝试三次
                                        for (i in 3 downTo 1) {
                                            Log.e("TAG", "run: 03第${4 - i}次尝试加载数据")
                                            loadDramaData(
                                                currentSimpleDrama!!.dramaId!!,
                                                pageNoNext
                                            )
                                            if (episodeList.size > pageNo) {
                                                break
                                            }
                                        }

                                        // Same late-switch check as after the first-page fetch.
                                        Handler(Looper.getMainLooper()).post {
                                            val duration = exoPlayer?.duration ?: 0
                                            val currentPosition = exoPlayer?.currentPosition ?: 0
                                            if (duration - currentPosition < 300L && isLoadNext) {
                                                playNext()
                                                isLoadNext = false
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }

                    // 视频即将播放结束时，显示加载动画并切换到下一集
                    if (exoPlayer!!.duration - currentPosition < 600L && isLoadNext) {
                        // Inside the last 600 ms with a switch pending, the spinner covers the gap
                        // and playNext runs 300 ms later. Ticks in between can queue more
                        // callbacks, but the first one clears isLoadNext, so only it calls
                        // playNext.
                        imgLoading?.visibility = View.VISIBLE
                        progressDrawable?.start()

                        Handler(Looper.getMainLooper()).postDelayed({
                            // 播放下一集
                            if (isLoadNext) playNext()
                            isLoadNext = false
                        }, 300)
                    }
                }
                // Rescheduled unconditionally, so the loop runs until onDestroy removes it.
                handler.postDelayed(this, 300) // 每300毫秒更新一次进度
            }
        }

        // First tick runs at once; each tick then schedules the next.
        handler.postDelayed(progressRunnable!!, 0)

        // 禁用SeekBar的拖动
        seekBar?.setOnTouchListener { v, event -> true }

        // 处理拖动逻辑
        floatingView?.setOnTouchListener { v, event ->
            when (event.action) {
                // Stores the finger-to-origin offset and the press point and clears handler2.
                // Returning false leaves the press to the view's own handling as well.
                MotionEvent.ACTION_DOWN -> {
                    initialTouchX = event.rawX - params.x
                    initialTouchY = event.rawY - params.y
                    startX = event.rawX
                    startY = event.rawY
                    handler2.removeCallbacksAndMessages(null) // 取消任何延迟的吸附操作
                    false
                }

                // Clamps the window to the screen: with a 1080 px wide screen and the 360 px
                // width, x stays between 20 and 720, so only the top and left keep the padding
                // during a drag.
                MotionEvent.ACTION_MOVE -> {
                    // 获取屏幕的宽度和高度
                    val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
                    val displayMetrics = android.util.DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val screenWidth = displayMetrics.widthPixels
                    val screenHeight = displayMetrics.heightPixels

                    // 移动悬浮窗
                    val newX = (event.rawX - initialTouchX).coerceIn(
                        padding.toFloat(),
                        (screenWidth - params.width).toFloat()
                    )
                    val newY = (event.rawY - initialTouchY).coerceIn(
                        padding.toFloat(),
                        (screenHeight - params.height).toFloat()
                    )
                    params.x = newX.toInt()
                    params.y = newY.toInt()
                    // The field is named through the service because a local windowManager shadows
                    // it in this branch.
                    this@FloatingWindowService.windowManager?.updateViewLayout(floatingView, params)
                    true
                }

                // A release within 5 px of the press on both axes counts as a tap and goes to the
                // click listener; anything farther snaps to a side.
                MotionEvent.ACTION_UP -> {
                    // 判断是否是点击事件
                    val deltaX = Math.abs(event.rawX - startX)
                    val deltaY = Math.abs(event.rawY - startY)

                    if (deltaX < 5 && deltaY < 5) {
                        // 如果移动的距离非常小，触发点击事件
                        floatingView?.performClick()
                    } else {
                        // 松手时启动吸附位置逻辑
                        performSmartAdsorption()
                    }
                    true
                }

                else -> false
            }
        }

        playIv = floatingView?.findViewById(R.id.playIv)
        // Tapping toggles playback; resuming is refused while the VIP prompt is showing, so a
        // blocked episode cannot be started from here.
        floatingView?.setOnClickListener { view ->
            // 处理播放暂停
            if (exoPlayer?.isPlaying == true) {
                playIv?.visibility = View.VISIBLE
                imgLoading?.visibility = View.GONE
                progressDrawable?.stop()
                exoPlayer?.pause()
            } else {
                // 若未显示会员开通提示则可正常播放
                if (openVipLayout?.visibility == View.GONE) {
                    playIv?.visibility = View.GONE
                    exoPlayer?.play()
                }
            }
        }


        // 处理关闭按钮
        val closeButton = floatingView?.findViewById<ImageView>(R.id.closeIv)
        // Pauses and stops the service; onDestroy then removes the window and the progress loop.
        closeButton?.setOnClickListener {
            exoPlayer?.safePause()
            stopSelf() // 关闭悬浮窗
        }

        val fullScreenIv = floatingView?.findViewById<ImageView>(R.id.backAppIv)
        // Stores the current episode, drama and exact position in Constant, then brings the app
        // forward the same way as the VIP prompt.
        fullScreenIv?.setOnClickListener { view ->
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            Constant.SmallWindow_EpisodeNum = currentEpisodeNum
            Constant.SmallWindow_DramaId = currentSimpleDrama?.dramaId
            Constant.SmallWindow_PlayPosition = exoPlayer?.currentPosition ?: 0L

            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
            } else {
                val playerIntent = Intent(this, PlayerShowActivity::class.java)
                playerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(playerIntent)
            }
        }
    }


    /**
     * Stops the current episode and starts the following one. A nextVideoUrl from the intent is
     * used first and then cleared, so it serves once; after that episodeList is searched for
     * currentEpisodeNum + 1. If neither yields an episode, the player is left stopped.
     */
    fun playNext() {
        // 停止当前播放
        exoPlayer?.safeStop()
        // 判断是否预加载下一集的视频url
        if (nextVideoUrl != null) {
            //播放下一集
            val mediaSource =
                (baseContext.applicationContext as MyApplication).createNewMediaSource(
                    Uri.parse(
                        nextVideoUrl
                    )
                )
            // With resetPosition false the explicit seek to 0 is what makes the new episode start
            // from the beginning.
            exoPlayer?.setMediaSource(mediaSource, false)
            exoPlayer?.seekTo(0)
            exoPlayer?.safePrepare()

            // 通知服务中的集数+1，然后重置nextVideoUrl = null
            currentEpisodeNum++
            nextVideoUrl = null

            // 加载下一集视频
            Log.e("TAG", "playNext: 加载下一集")
        } else {
            // 未预加载下一集视频，则去缓存查找
            for (item in episodeList) {
                if (item.episodeNum == currentEpisodeNum + 1) {
                    Log.e("TAG", "playNext: 加载到了新的下一集")
                    // 判断是否是会员剧集并返回开通会员
                    if (item.freeType == 1) {
                        // 判断当前是否为vip，非vip显示开通vip
                        val userInfoCache =
                            UserInfoCache.getCache(
                                baseContext
                            )
                        // An episode with freeType 1 plays only when the cached user's
                        // membershipStatus is 1; any other status, or no cached user, shows the
                        // VIP prompt and leaves playback stopped.
                        if (userInfoCache?.membershipStatus == 1) {
                            openVipLayout?.visibility = View.GONE

                            val mediaSource =
                                (baseContext.applicationContext as MyApplication).createNewMediaSource(
                                    Uri.parse(item.m3u8PlayUrl)
                                )
                            exoPlayer?.setMediaSource(mediaSource, false)
                            exoPlayer?.seekTo(0)
                            exoPlayer?.safePrepare()

                            // currentEpisodeNum follows the episode actually started, so the next
                            // search stays one ahead.
                            currentEpisodeNum = item.episodeNum
                            Log.e("TAG", "playNext: 加载新的vip剧集")
                        } else {
                            // 显示开通会员提示
                            openVipLayout?.visibility = View.VISIBLE
                            // The spinner started by the progress loop is stopped, since nothing
                            // will buffer.
                            progressDrawable?.stop()
                            imgLoading?.visibility = View.GONE
                        }

                    } else {
                        val mediaSource =
                            (baseContext.applicationContext as MyApplication).createNewMediaSource(
                                Uri.parse(item.m3u8PlayUrl)
                            )
                        exoPlayer?.setMediaSource(mediaSource, false)
                        exoPlayer?.seekTo(0)
                        exoPlayer?.safePrepare()

                        currentEpisodeNum = item.episodeNum
                        Log.e("TAG", "playNext: 加载新的剧集")
                    }

                    // Only the first matching entry is used, even if the list holds duplicates.
                    break
                }
            }
        }
    }


    // 加载指定分页的剧集数据及播放地址
    suspend fun loadDramaData(dramaId: String, pageNo: Int) {
        // 获取当前分页的剧集数据
        try {
            // Fetches one page of 8 episodes, then requests play URLs for all of them at once and
            // appends the merged episodes to episodeList. Both calls run on the IO dispatcher; an
            // exception or a response not marked success leaves the list unchanged.
            val episodeRsp = withContext(Dispatchers.IO) {
                RetrofitClient.getInstance().apiService.getShortDramaEpisodesList(
                    dramaId,
                    Constant.uid,
                    pageNo,
                    8
                )
            }
            if (episodeRsp.success) {
                val drama = episodeRsp.result
                // 获取当前页的所有视频Id
                val episodeIdList = ArrayList<String>()
                for (item in drama.episodeList) {
                    // Ids are needed for the URL request; a null id throws here and the outer
                    // catch drops the whole page.
                    episodeIdList.add(item.id!!)
                }

                // 以及查询对应的播放地址，并赋值给episodeList
                val request =
                    ApiService.EpisodeInfo(
                        drama.id,
                        Constant.uid,
                        episodeIdList
                    )
                try {
                    val episodeResp = withContext(Dispatchers.IO) {
                        RetrofitClient.getInstance().apiService.getPlayUrl(
                            request
                        )
                    }
                    if (episodeResp.success) {
                        val episodeResourceList = episodeResp.result
                        // An empty URL list appends nothing, so the callers' retry loops try
                        // again.
                        if (episodeResourceList.size != 0) {
                            // 数据加载完成
                            for (item in drama.episodeList) {
                                for (episodeResource in episodeResourceList) {
                                    // URLs are matched to episodes by id, the first match winning.
                                    if (item.id == episodeResource.episodeId) {
                                        item.fileType = episodeResource.fileType
                                        item.m3u8PlayUrl = episodeResource.m3u8PlayUrl
                                        break
                                    }
                                }

                                // Episodes without a URL are still added, with an empty URL and
                                // fileType -1.
                                if (item.m3u8PlayUrl == null || item.m3u8PlayUrl!!.isEmpty()) {
                                    item.m3u8PlayUrl = ""
                                    item.fileType = -1
                                }
                                // Appending on the main thread keeps writes to episodeList on the
                                // thread that runs playNext and the progress loop.
                                withContext(Dispatchers.Main) { episodeList.add(item) }
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {

        }
    }

    // 智能吸附位置逻辑
    private fun performSmartAdsorption() {
        // 获取屏幕的宽度和高度
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // Snaps to the nearer side edge, keeping the height. With a 1080 px screen and 360 px
        // width, x 300 puts the centre at 480, left of 540, so it goes to x 20; x 400 puts it at
        // 580, so it goes to 1080 - 360 - 20 = 700.
        val displayMetrics = android.util.DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // 获取当前X位置
        val currentX = params.x

        // 判断悬浮球靠近左侧还是右侧
        if (currentX + params.width / 2 < screenWidth / 2) {
            // 贴左边界，留出一定边距
            animateToPosition(padding, params.y)
        } else {
            // 贴右边界，留出一定边距
            animateToPosition(screenWidth - params.width - padding, params.y)
        }
    }

    // 动画效果，平滑移动悬浮窗到目标位置
    private fun animateToPosition(targetX: Int, targetY: Int) {
        // Animates from the current position to the target over 300 ms by reposting itself on the
        // main handler until progress reaches 1.
        val currentX = params.x.toFloat()
        val currentY = params.y.toFloat()
        val deltaX = (targetX - currentX)
        val deltaY = (targetY - currentY)
        val duration = 300L // 动画时长300ms
        val startTime = System.currentTimeMillis()

        handler.post(object : Runnable {
            override fun run() {
                val currentTime = System.currentTimeMillis()
                val elapsedTime = currentTime - startTime
                // Progress is capped at 1, so a late frame lands exactly on the target.
                val progress = (elapsedTime.toFloat() / duration).coerceAtMost(1f)

                // 使用缓动插值，使动画看起来更柔和
                val easedProgress = ((1 - Math.cos(progress * Math.PI)) / 2).toFloat()

                // The eased value (1 - cos(pi * p)) / 2 starts and ends slowly: p 0.25 gives about
                // 0.15, p 0.5 gives 0.5, p 1 gives 1.
                params.x = (currentX + (deltaX * easedProgress)).toInt()
                params.y = (currentY + (deltaY * easedProgress)).toInt()

                // Once the window has been removed, updating throws and the animation ends there.
                try {
                    windowManager?.updateViewLayout(floatingView, params)
                } catch (e: Exception) {
                    // 防止异常
                    e.printStackTrace()
                    return
                }

                // 如果动画未结束，则继续
                if (progress < 1f) {
                    // Reposting without delay runs the next frame as soon as the main thread is
                    // free.
                    handler.post(this)
                }
            }
        })
    }

    /**
     * Stops playback, removes the overlay if one was added, and cancels the progress loop so it no
     * longer touches the removed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.safeStop() // 停止播放
        if (floatingView != null) {
            windowManager?.removeView(floatingView)
        }
        progressRunnable?.let {
            handler.removeCallbacks(it)
            progressRunnable = null // 清理引用
        }
    }

    /**
     * Binding is not offered; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
