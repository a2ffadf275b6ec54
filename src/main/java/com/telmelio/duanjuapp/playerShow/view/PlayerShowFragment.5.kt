package com.telmelio.duanjuapp.playerShow.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.CoinsActivity
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.databinding.FragmentPlayerShowBinding
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.AnimUtil
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.widget.AdUnlockEpisodeDialog
import com.telmelio.duanjuapp.widget.OpenVipDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerShowFragment : BaseFragment() {

    lateinit var binding: FragmentPlayerShowBinding

    var currentSimpleDrama: SimpleDrama? = null

    var currentPlayerVH: NewEpisodePlayerItemAdapter.PlayerVH? = null

    private var isRecycle = false     //是否回收视图
    private var isHome = false

    private var initX = 0f
    private var initY = 0f

    private var disY = 0

    private var onCoinsViewMoveFastListener: (() -> Unit)? = null
    private var onCoinsViewYChangeListener: ((Float) -> Unit)? = null
    private var onCoinsViewFingerUpListener: ((View) -> Unit)? = null

    // 权益开通弹窗
    internal var openVipDialog: OpenVipDialog? = null
    private fun showOpenVipDialog(
        fromPage: String,
        triggerMode: Int,
        dramaId: String?,
        episodeId: String?,
    ) {
        openVipDialog = OpenVipDialog(TAG, fromPage, triggerMode, dramaId, episodeId)
        if (openVipDialog?.isAdded == true && openVipDialog?.dialog?.isShowing == true) {
            return
        }

        openVipDialog?.apply {
            show(childFragmentManager, "VipOpenDialog")
            // After payment, user info is refreshed and playback resumes for the same detail.
            setOnPaySuccessListener {
                getUserInfo()
                playShowForDetail()
            }
            setOnDialogCloseListener(openVipDialogCloseListener(fromPage, this@PlayerShowFragment, dramaId, episodeId))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent) {
        when(event.result) {
            20039 -> {
                lifecycleScope.launch {
                    // Waits 500 ms, then shows the unlock dialog for the current drama.
                    delay(500)
                    showAdUnlockEpisodeDialog(
                        currentSimpleDrama?.dramaId ?: "",
                        currentSimpleDrama?.episodeId ?: "")
                }
            }
        }
    }
    // 广告解锁剧集弹窗
    internal var adUnlockEpisodeDialog: AdUnlockEpisodeDialog? = null
    internal fun showAdUnlockEpisodeDialog(dramaId: String?, episodeId: String?) {
        lifecycleScope.launch {
            // Only one unlock dialog is shown at a time. A repeat request while it is showing is
            // ignored.
            if (adUnlockEpisodeDialog?.dialog?.isShowing == true) {
                return@launch
            }

            adUnlockEpisodeDialog = AdUnlockEpisodeDialog()
            currentPlayerVH?.binding?.unlockTopIv?.let { AnimUtil.hideWithAnimInvisible(it) }
            adUnlockEpisodeDialog?.apply {
                show(childFragmentManager, "AdUnlockEpisodeDialog")
                setOnConfirmListener(adUnlockConfirmListener(this@PlayerShowFragment, dramaId, episodeId))
                setOnUnlockTimeEndListener(adUnlockTimeEndListener(this@PlayerShowFragment, dramaId, episodeId))
                setOnDismissListener(adUnlockDismissListener(this@PlayerShowFragment))
            }

        }
    }

    /**
     * 解锁剧集
     */
    internal fun toUnlockEpisode(dramaId: String?, episodeId: String?) {
        // With no cached user, login starts first. If one-key login fails, the code-login screen
        // runs and its RESULT_OK comes back to toUnlockEpisode.
        if (UserInfoCache.getCache(mContext) == null) {
            toast("请先登录")
            startOneKeyLogin()
            return
        }
        GetAdInfoHelper(lifecycleScope).getAdInfo(mContext, AdTypeEnum.IncentiveVideoAD.value, AdPositionEnum.UnlockEpisode.value,
            toUnlockEpisodeCallback(dramaId, episodeId, this))
    }

    /**
     * Registering in a property initializer runs during fragment construction, which
     * registerForActivityResult requires; registering after the fragment is created throws.
     */
    val activityLoginResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            //执行解锁
            val dramaId = currentSimpleDrama?.dramaId ?: ""
            val episodeId = currentSimpleDrama?.episodeId ?: ""
            toUnlockEpisode(dramaId, episodeId)
        } else {
            L.e(TAG, "activityLoginResultLauncher resultCode error")
        }
    }

    private fun startOneKeyLogin() {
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
                    // These record the first-touch position once. A later press overwrites it only
                    // while it is still 0f.
                    if (initX == 0f) {
                        initX = v.x
                    }
                    if (initY == 0f) {
                        initY = v.y
                    }
                    // The state is captured once on ACTION_DOWN, so setting state to 1 during a
                    // move does not switch branches mid-gesture.
                    startState = binding.monetaryGiftView.state
                    // 在拖动事件处理之前，或在 onTouch 方法内部的 case MotionEvent.ACTION_DOWN: 中添加
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // Returning true on ACTION_DOWN is what delivers the following MOVE and UP
                    // events to this listener.
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // States 0 and 1 drag and notify the listeners. State 2 drags and switches to
                    // state 1 without notifying.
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
                        // This fires on every move event while the distance stays above 80 px, not
                        // once per gesture.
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
                // Only ACTION_UP snaps to a side and notifies. ACTION_CANCEL falls through to the
                // else branch, leaving the view where it was dragged.
                MotionEvent.ACTION_UP -> {
                    val moveX = abs(event.rawX - startX)
                    val moveY = abs(event.rawY - startY)
                    // 松手时的逻辑：移动距离很小时视为点击
                    val condition =  moveX < 10f && moveY < 10f
                    if (condition) {
                        when(binding.monetaryGiftView.state) {
                            1 -> {
                                // event.x and event.y are relative to the view. In state 1, only a
                                // tap at least 30dp below the view's top opens coins. Any other
                                // tap goes to the player view.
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
                    // isRecycle suppresses the snap for a single gesture and is cleared after
                    // every release.
                    isRecycle = false
                    true
                }
                else -> true
            }
        }
        // 添加点击跳转到CoinsFragment
        binding.monetaryGiftView.setOnClickListener {
            if (isHome) {
                (activity as MainActivity).jumpToCoinFragment()
            } else {
                startActivity(Intent(mContext, CoinsActivity::class.java))
            }
        }
    }

}
