package com.telmelio.duanjuapp.coins

import android.animation.ObjectAnimator
import android.content.Intent
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.coins.eatTime.EatTimeUtils
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.Constant
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CoinsFragment : BaseFragment(), View.OnClickListener {

    /**
     * The result code is ignored; any return refreshes task detail with -1 and no page opening.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { getTaskDetail(-1, false) }

    private fun startOneKeyLogin() {
        LoginHelper(lifecycleScope).startOneKeyLogin(getMContext(),"福利中心",object : LoginHelper.LoginCallback{
            override fun onSuccess(userInfo: UserInfo) {
                val userInfoCache =UserInfoCache.getCache(getMContext())
                // Visibility follows the stored cache, not the userInfo passed in.
                if (userInfoCache == null) {
                    binding.layout01.visibility = View.INVISIBLE
                    binding.layout03.visibility = View.VISIBLE
                } else {
                    binding.layout01.visibility = View.VISIBLE
                    binding.layout03.visibility = View.INVISIBLE
                }
            }

            override fun onOneKeyLoginFailure() {
                getMContext().startActivity(
                    Intent(
                        context,
                        VerifyCodeLoginDialogActivity::class.java
                    ).putExtra("fromPage", "福利中心")
                )
            }

        })
    }

    private lateinit var binding: FragmentCoinsBinding
    private var eatTimeUtils: EatTimeUtils? = null
    private var isBoxTaskStartTime = false
    var floatInviteBean: InviteTaskBean? = null

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        timer2?.cancel()
        //吃时长
        eatTimeUtils?.releaseInFragment()

        // Nulled after release so playCoinAudio builds a new player instead of using a released
        // one.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun setupDragAndAttach() {
        // 点击事件（只有按下和松开都没移动才算点击）
        binding.boxFloatLayout.setOnClickListener {
            // Clicks are ignored while the box task is counting.
            if (isBoxTaskStartTime){
                return@setOnClickListener
            }
            getTaskDetail(
                CoinTaskType.OpenBox.value,
                // 是否直接打开任务页面
                true
            )
        }
        var dX = 0f
        var dY = 0f
        var startX = 0f
        var startY = 0f
        // Returning true consumes every event, so the click listener only runs through
        // performClick on ACTION_UP; the parent is kept from intercepting from ACTION_DOWN on.
        binding.boxFloatLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Offset from finger to view origin keeps the grab point under the finger: x
                    // 100 and rawX 150 give dX -50, so a finger at 200 puts the view at 150.
                    dX = v.x - event.rawX
                    dY = v.y - event.rawY
                    startX = v.x
                    startY = v.y
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val newX = event.rawX + dX
                    val newY = event.rawY + dY

                    // 限制拖动范围，防止拖出屏幕
                    val parentWidth = binding.root.width.toFloat()
                    val parentHeight = binding.root.height.toFloat()

                    val maxX = parentWidth - v.width
                    val maxY = parentHeight - v.height


                    val dynamicMargin = AbScreenUtils.dp2px(getMContext(), 16f)
                    // coerceIn throws if the range is empty, e.g. when the root is narrower than
                    // the view plus 32dp.
                    val newXClamped = newX.coerceIn(dynamicMargin, maxX - dynamicMargin)
                    val dynamicMargin2 = AbScreenUtils.dp2px(getMContext(), 118f)
                    val dynamicMargin3 = AbScreenUtils.dp2px(getMContext(), 82f)
                    // The top is always held 118dp down; the bottom margin is 82dp while the
                    // invite card shows, otherwise 16dp.
                    val newYClamped =  if (binding.inviteUserFloatCard.visibility==View.VISIBLE)  newY.coerceIn(dynamicMargin2, maxY-dynamicMargin3) else
                        newY.coerceIn(dynamicMargin2, maxY-dynamicMargin)

                    v.x = newXClamped
                    v.y = newYClamped
                }

                MotionEvent.ACTION_UP -> {
                    // 判断是否拖动
                    attachToSide(v)
                    // Movement is measured from the position at ACTION_DOWN, in raw pixels; under
                    // 20 on both axes counts as a click.
                    val movedX = abs(v.x - startX)
                    val movedY = abs(v.y - startY)
                    if (movedX < 20 && movedY < 20) {
                        // 没有拖动，当作点击
                        binding.boxFloatLayout.performClick()
                    }
                }
            }
            true
        }
    }

    private fun attachToSide(view: View) {
        val parentWidth = binding.root.getWidth()
        val viewWidth = view.getWidth()
        val target: Float


        // Compares the view centre with the parent centre (integer halves) to pick the nearer
        // side.
        if (view.getX() + viewWidth / 2 < parentWidth / 2) {
            // 靠左
            target = AbScreenUtils.dp2px(getMContext(), 16f).toFloat() // 留一点边距
        } else {
            // 靠右
            target = (parentWidth - viewWidth - AbScreenUtils.dp2px(getMContext(), 16f)).toFloat()
        }

        val animator = ObjectAnimator.ofFloat(view, "x", view.getX(), target)
        animator.setDuration(300)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.start()
    }

    var timer: Timer? = null
    var timer2: Timer? = null
    private var timerTask: TimerTask? = null
    private var timerTask2: TimerTask? = null

    private fun startEndTimer(secondCount:Int) {
        timer = Timer()
        val task = StartEndTimerTask(secondCount,this)
        timerTask = task
        // Zero delay then 1000 ms period, so the first tick runs at once on the Timer's own
        // background thread.
        timer?.schedule(task, 0, 1000)
    }
    private fun startEndTimerCoinRain(secondCount:Int) {
        timer2 = Timer()
        val task = StartEndTimerCoinRainTask(secondCount,this)
        timerTask2 = task
        timer2?.schedule(task, 0, 1000)
    }

    private fun addScrollListener() {
        binding.scrollView.setOnScrollChangeListener { _: View?, _:Int, scrollY:Int, _:Int, _:Int ->
            val maxScroll = 200f
            // Fades in over the first 200px: scrollY 100 gives alpha 0.5, 200 or more gives 1; at
            // 0 the bar is GONE.
            val alpha = (scrollY/maxScroll).coerceIn(0f, 1f)
            binding.topLayout.alpha = alpha
            binding.topLayout.visibility = if (alpha > 0f) View.VISIBLE else View.GONE
        }
    }

    /** 金币音效  */
    private var mediaPlayer: MediaPlayer? = null
    fun playCoinAudio() {
        // Created once and reused; start after completion plays the sound again from the
        // beginning.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.coin)
            mediaPlayer?.setLooping(false)
        }
        mediaPlayer?.start()
    }

    private fun getInviteTaskList(){
        lifecycleScope.launch {
            try {
                val apiService: ApiService = RetrofitClient.getInstance().apiService
                val tRes = apiService.getInviteTaskList(Constant.uid)
                // Only a non-empty collection shows the list; anything else, including a thrown
                // error, hides it.
                if (tRes.success && tRes.result is Collection<*> && (tRes.result as Collection<*>).isNotEmpty()) {
                    initInviteTaskRv(tRes.result as List<InviteTaskBean>)
                    binding.inviteTaskRv.visibility=View.VISIBLE
                } else {
                    binding.inviteTaskRv.visibility=View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.inviteTaskRv.visibility=View.GONE
            }
        }
    }



}
