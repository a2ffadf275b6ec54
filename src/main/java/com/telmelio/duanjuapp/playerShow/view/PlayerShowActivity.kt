/*
 * Hosts the playback fragment for a list of dramas passed in the intent, starting at a given
 * episode, and logs a "play_enter" event. It moves a drop layout up and down as the fragment
 * reports drags on its coins widget, collapsing the widget when it is released close enough. When
 * the screen stops while the app is in the background, it may hand the current video and position
 * to FloatingWindowService. On start it stops that service and resumes from the episode and
 * position kept in Constant. In teenager mode, EventBus time events pause playback and show
 * blocking dialogs.
 */
package com.telmelio.duanjuapp.playerShow.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityPlayerShowBinding
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.service.FloatingWindowService
import com.telmelio.duanjuapp.teenager.SetTeenagerPwdActivity
import com.telmelio.duanjuapp.utils.ActivityManager
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.Constant.Companion.isNewUser
import com.telmelio.duanjuapp.utils.Constant.Companion.SmallWindow_DramaId
import com.telmelio.duanjuapp.utils.Constant.Companion.SmallWindow_EpisodeNum
import com.telmelio.duanjuapp.utils.Constant.Companion.SmallWindow_PlayPosition
import com.telmelio.duanjuapp.utils.Constant.Companion.watchDramaTime
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils
import com.telmelio.duanjuapp.widget.TipsDialog
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PlayerShowActivity : BaseActivity() {
    private lateinit var binding: ActivityPlayerShowBinding
    private var playerShowFragment: PlayerShowFragment? = null
    /**
     * Starting y of tempLayout, recorded on the first drag callback; -1f means it has not been
     * read yet.
     */
    private var initTempLayoutY = -1f
    private val handler = Handler(Looper.getMainLooper())
    private var userInfo: UserInfo? = null
    private var isShowInNight = false
    private var isShowIn40Minute = false
    /**
     * Guards the show and hide animations so each runs once per drag, not on every move callback.
     */
    private var isShowTempLayout = false // 中间图层是否已出现
    private var isTeenager = false //当前是否为青少年模式
    companion object{
        /**
         * Holds the most recently created instance; onCreate assigns it.
         */
        var playerShowActivity: PlayerShowActivity? = null
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPlayerShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Pads fl_content on the left, right and bottom for the system bars but not the top, so
        // content can sit under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(requireViewById<View>(R.id.fl_content)) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBarsInsets.left, 0, systemBarsInsets.right, systemBarsInsets.bottom)
            insets
        }
        playerShowActivity = this
        val playEpisodeList =
            IntentCompat.getParcelableArrayListExtra(
                intent,
                "SimpleDramaList",
                SimpleDrama::class.java
            )
        val playStartNum = intent.getIntExtra("playstartNum", 0)
        val fromePage = intent.getStringExtra("from_page")
        Log.e(TAG, "onCreate: playStartNum = $playStartNum")
        isTeenager = intent.getBooleanExtra("IS_TEENAGER", false)
        // A null or empty list leaves the fragment unattached and only shows a toast; EventBus
        // registration still happens below.
        if (playEpisodeList != null && playEpisodeList.isNotEmpty()) {
            val transaction = supportFragmentManager.beginTransaction()
            if (playerShowFragment == null) {
                playerShowFragment = PlayerShowFragment(false, isTeenager)
            }
            // On a fast drag of the coins widget, slides tempLayout up by its own height from the
            // recorded start. For example, y 2000 and height 160 animate to 1840 over 200 ms.
            playerShowFragment?.onCoinsViewMoveFastListener = {
                if (initTempLayoutY == -1f) {
                    initTempLayoutY = binding.tempLayout.y
                }
                if (!isShowTempLayout) {
                    val height = binding.tempLayout.height
                    // 创建动画
                    val animator = ObjectAnimator.ofFloat(
                        binding.tempLayout,
                        "y",
                        initTempLayoutY,
                        initTempLayoutY - height
                    )
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.duration = 200
                    // 启动动画
                    animator.start()
                    isShowTempLayout = true
                }
            }
            // On finger up, slides tempLayout down by its height from the recorded start. If the
            // last y check chose collapse, the widget is also pushed down.
            playerShowFragment?.onCoinsViewFingerUpListener = { targetView ->
                val height = binding.tempLayout.height
                if (initTempLayoutY == -1f) {
                    initTempLayoutY = binding.tempLayout.y
                }
                if (isShowTempLayout) {
                    val animator = ObjectAnimator.ofFloat(
                        binding.tempLayout,
                        "y",
                        initTempLayoutY,
                        initTempLayoutY + height
                    )
                    animator.duration = 350
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    // 启动动画
                    animator.start()
                    isShowTempLayout = false
                }
                if (binding.tempTextView.text == "松手收起挂件") {
                    val coinsViewAnimator =
                        ObjectAnimator.ofFloat(targetView, "y", targetView.y, targetView.y + height)
                    coinsViewAnimator.duration = 150
                    coinsViewAnimator.interpolator = AccelerateInterpolator()
                    coinsViewAnimator.start()
                    // After 300 ms, longer than the 150 ms push-down, asks the fragment to reset
                    // and switch the widget state. It then restores the "drag here" text so the
                    // next drag starts in normal mode.
                    handler.postDelayed({
                        playerShowFragment?.moveToInitPosition(2)
                        playerShowFragment?.monetaryGiftViewChangeState1to2()
                        binding.tempTextView.text = "拖动至此收起挂件"
                    }, 300)
                }
            }
            playerShowFragment?.onCoinsViewYChangeListener = {
                if (binding.tempLayout.y - it < 200f) { // 回收
                    binding.tempTextView.text = "松手收起挂件"
                    playerShowFragment?.isRecycle = true
                } else { // 正常
                    binding.tempTextView.text = "拖动至此收起挂件"
                    playerShowFragment?.isRecycle = false
                }
            }
            // Hands the fragment the application's shared player manager, the episode list and the
            // start index before the fragment is committed.
            playerShowFragment?.initDataFromDetail(
                (mContext.applicationContext as MyApplication).mainPlayerManager,
                playEpisodeList as ArrayList<SimpleDrama>,
                playStartNum
            )
            // The non-null assertion holds because the fragment is created just above when
            // missing.
            transaction.replace(R.id.fl_content, playerShowFragment!!)
            transaction.commit()
            window.navigationBarColor = resources.getColor(R.color.black_1d)

            // Logs the entry event only when the start index lies inside the list. With 5
            // episodes, index 5 logs nothing.
            if (playStartNum < playEpisodeList.size) {
                val jsonObject = JSONObject()
                jsonObject.put("drama_id", playEpisodeList[playStartNum].dramaId)
                jsonObject.put("episode_id", playEpisodeList[playStartNum].episodeId)
                jsonObject.put("from_page", fromePage)
                insertCodeClickEvent(
                    this,
                    "play_enter",
                    jsonObject.toString(),
                    "进入播放页",
                    fromePage ?: "",
                    ""
                )
            }
        } else {
            MyToast(mContext, "数据加载失败").show()
        }
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Teenager mode never starts the floating window and also skips the new-user duration save
        // below.
        if (isTeenager) return
        val isShow = Settings.canDrawOverlays(mContext)
        val isHome = SharedPreferencesHelper(this).getBoolean("IS_BACK_PLAY")
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val isScreenOn = powerManager.isInteractive
        // 授权状态下可以显示
        if (isShow && isHome && isScreenOn) {
            // For episodes with episodeFreeType 1, the window only opens when the user info cached
            // in onResume has membershipStatus 1.
            if (playerShowFragment?.currentSimpleDrama?.episodeFreeType == 1) { // 付费集
                if (userInfo != null && userInfo!!.membershipStatus == 1 && MyApplication.appInBackground) {
                    val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                    val isLocked = keyguardManager.isKeyguardLocked
                    if (!isLocked) {
                        startFloatingWindow()
                    }
                }
            } else if (MyApplication.appInBackground) {
                val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                val isLocked = keyguardManager.isKeyguardLocked
                if (!isLocked) {
                    startFloatingWindow()
                }
            }
        }
        Log.e(TAG, "onStop: 6666666")
        // Saves the watch time for new users as the formatted current date, a colon, then
        // watchDramaTime.
        if (isNewUser) {
            SharedPreferencesHelper(mContext).putString(
                "Watch_Drama_Duration",
                TimeUtils.getDateByTimestamp(System.currentTimeMillis()) + ":" + watchDramaTime
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Stops any floating window first, so playback returns to this screen's player before the
        // episode jump below.
        stopFloatingWindow()
        lifecycleScope.launch {
            // The two checks together only accept an episode number of 1 or more. 3 proceeds,
            // while 0 and -1 are skipped.
            if (SmallWindow_EpisodeNum != -1 && (SmallWindow_EpisodeNum - 1) > -1) {
                playerShowFragment?.toPlayByPosition(
                    SmallWindow_EpisodeNum,
                    SmallWindow_DramaId ?: ""
                )
                // Clears the episode number so a later onStart does not jump again.
                SmallWindow_EpisodeNum = -1
                // A stored position of 0 means there is nothing to seek to.
                if (SmallWindow_PlayPosition == 0L) return@launch
                // Waits 300 ms after the episode switch, then seeks the fragment's current player
                // and clears the stored position.
                delay(300)
                playerShowFragment?.currentPlayerVH?.mainPlayer?.exoPlayer?.seekTo(SmallWindow_PlayPosition)
                SmallWindow_PlayPosition = 0L
            }
        }
    }

    private fun startFloatingWindow() {
        // Without a current play path no service is started.
        if (playerShowFragment?.currentPlayPath != null) {
            val intent = Intent(this, FloatingWindowService::class.java)
            intent.putExtra("videoUrl", playerShowFragment?.currentPlayPath)
            intent.putExtra("nextVideoUrl", playerShowFragment?.nextPlayPath)
            intent.putExtra("episodeId", playerShowFragment?.currentEpisodeId)
            intent.putExtra(
                "currentSimpleDrama",
                playerShowFragment?.currentSimpleDrama as Parcelable?
            )
            // Sends the current position boxed as Serializable. It stays null if any link in the
            // player chain is null.
            val playPosition = playerShowFragment?.currentPlayerVH?.mainPlayer?.exoPlayer?.currentPosition
            intent.putExtra("playPosition", playPosition as Serializable?)
            startService(intent)
        }
    }

    private fun stopFloatingWindow() {
        // Rebinds the current episode's player view before stopping the service. An empty id is
        // passed when there is no current episode.
        playerShowFragment?.currentPlayerVH?.bindPlayerView(playerShowFragment?.currentEpisodeId ?: "")
        val intent = Intent(this, FloatingWindowService::class.java)
        stopService(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(notifyEvent: EventBusNotifyEvent) {
        // Both time events are ignored outside teenager mode. Playback pauses on each event, but
        // the night dialog is shown only once per activity.
        if (notifyEvent.result == Constant.TEENAGER_TIME_OUT) {
            if (!isTeenager) return
            showUseTime40MinuteTip()
            playerShowFragment?.pausePlay();
        } else if (notifyEvent.result == Constant.TEENAGER_TIME_IN_NIGHT) {
            if (!isTeenager) return
            // 显示退出弹窗
            playerShowFragment?.pausePlay();
            if(isShowInNight) return
            showUseTimeInNight()
        }
    }

    /**
     * Sets isShowIn40Minute, which onResume reads. The dialog cannot be cancelled, so the user
     * must press one of the two buttons.
     */
    private fun showUseTime40MinuteTip() {
        isShowIn40Minute = true
        val tipsDialog = TipsDialog(mContext, "防沉迷提示", "您今日使用时长已达上限")
        tipsDialog.show()
        tipsDialog.setCancelable(false)
        tipsDialog.setCanceledOnTouchOutside(false)
        tipsDialog.binding.apply {
            cancelTv.text = "继续使用"
            confirmTv.text = "我知道了"
            // Both buttons open SetTeenagerPwdActivity, with type 2 for continue and type 1 for
            // acknowledge. Neither dismisses the dialog here.
            cancelTv.setOnClickListener {
                // 跳转青少年模式
                val intent = Intent(mContext, SetTeenagerPwdActivity::class.java).putExtra("type", 2)
                startActivity(intent)
            }
            confirmTv.setOnClickListener {
                // 跳转青少年模式
                val intent = Intent(mContext, SetTeenagerPwdActivity::class.java).putExtra("type", 1)
                startActivity(intent)
            }
        }
    }

    /**
     * Sets isShowInNight, which stops repeat dialogs and is read by onResume.
     */
    private fun showUseTimeInNight() {
        isShowInNight = true
        val tipsDialog =
            TipsDialog(mContext, "温馨提示", "您当前处于青少年模式，为了保障充足的休息时间，每晚10点至次日早上6点，无法使用APP。\n" +
                    "若您要使用本产品，可以通过输入密码来退出青少年模式。")
        tipsDialog.show()
        tipsDialog.setCancelable(false)
        tipsDialog.setCanceledOnTouchOutside(false)
        tipsDialog.binding.apply {
            cancelTv.text = "退出应用"
            confirmTv.text = "退出青少年模式"
            // Leaving the app dismisses the dialog and finishes every activity through
            // ActivityManager.
            cancelTv.setOnClickListener {
                tipsDialog.dismiss()
                ActivityManager.finishAllActivities()
            }
            // Opens SetTeenagerPwdActivity with isClose set to true, without dismissing this
            // dialog.
            confirmTv.setOnClickListener {
                // 跳转青少年模式
                val intent = Intent(mContext, SetTeenagerPwdActivity::class.java).putExtra("isClose", true)
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes play only when the fragment exists and is visible. Otherwise it pauses, which
        // does nothing if the fragment is null.
        if (playerShowFragment != null && !playerShowFragment!!.isHidden) {
            // Playback is skipped only when teenager mode and both dialog flags are all true. Any
            // one false resumes play and reloads the coin details.
            if (!(isTeenager && isShowIn40Minute && isShowInNight)) {
                playerShowFragment?.goOnplay()
                playerShowFragment?.loadWatchDramaGetCoinsDetail()
            }
        } else {
            playerShowFragment?.pausePlay()
        }
        // Refreshes the cached user info after the resume work; onStop reads it for the membership
        // check.
        userInfo = UserInfoCache.getCache(mContext)
    }
}
