/*
 * Shows a full-screen red packet rain game and lets the user claim the coins won, either directly
 * or doubled by watching a reward video. A 3-second `Timer` countdown runs first, then a 10-second
 * one; each `Timer` thread posts one `Message` per second to `TimeHandler` on the main looper.
 * `TimeHandler` tells the two countdowns apart by `arg2` and updates the views, starts the rain,
 * or ends it. While the rain runs, self-rescheduling posts create falling packet views. Taps add
 * to `getCoinCounts`. When the last packet finishes falling after the rain has ended, the result
 * page opens, and its buttons either submit the task or go through the ad flow.
 */
package com.telmelio.duanjuapp.coins.redpacketrain

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseDialogFragment
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.RewardConfig
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.databinding.DialogHongbaoyuBinding
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.RewardVideoAdLoadHelper
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.utils.AnimUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper

import java.util.Random
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.launch

/**
 * The task detail supplies the reward range, the task id used on submit, and the ad id used for
 * doubling. It defaults to an empty `CoinTaskDetail`, which gives a reward range of 0.
 */
class RedPacketRainDialog(private val coinRainGetCoinTaskInfo: CoinTaskDetail = CoinTaskDetail()): BaseDialogFragment() {

    /**
     * Gates the `generateRedPackets` chain: once this is false, the next posted call returns and
     * no more packets are created.
     */
    private var isRainActive = true
    lateinit var binding: DialogHongbaoyuBinding
        private set
    private val random = Random()
    /**
     * `createRedPacket` takes the last view from this list if there is one, and otherwise inflates
     * a new item view.
     */
    private val redPacketPool = mutableListOf<View>()
    /**
     * Goes up when a packet is added to the layout and down when its fall animation ends; the
     * result logic waits for it to reach 0.
     */
    private var activeRedPacketCount = 0 // 当前活跃的红包数量
    /**
     * Set only by `stopRedPacketRain`, so the result check in `onAnimationEnd` fires only after
     * the rain has stopped.
     */
    private var isRainEnded = false // 标记红包雨是否结束
    private var maxCoin = 0
    /**
     * Per-packet bounds are the task's end and start reward counts divided by 20 with integer
     * division, e.g. end 1000 and start 200 give 50 and 10.
     */
    private var eachMaxCoin = 0
    private var eachMinCoin = 0
    /**
     * Running total of the coins from tapped packets; this is the amount shown on the result page
     * and submitted.
     */
    private var getCoinCounts = 0
    private var redCount = 0

    /**
     * Created on the main looper so that messages sent from the `Timer`'s background thread are
     * handled where views may be touched.
     */
    var mHandler: TimeHandler? = null

    /**
     * Reassigned by each `startTimer` call, so after the rain starts this refers to the 10-second
     * timer.
     */
    var timer: Timer? = null

    /**
     * 定时器的被执行的任务
     */
    private var timerTask: TimerTask? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, so the full-screen theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHongbaoyuBinding.inflate(layoutInflater)
        val mainThreadLooper = Looper.getMainLooper()
        mHandler = TimeHandler(mainThreadLooper,this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stretches the window to the full screen with a transparent background, and lays content
        // out behind the status and navigation bars.
        dialog?.window?.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT

            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            statusBarColor = Color.TRANSPARENT

        }

        // With back and outside taps disabled, the dialog closes only through `closeIv` or the
        // dismiss calls in this class.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        binding.closeIv.setOnClickListener {
            dismiss()
        }

        maxCoin = coinRainGetCoinTaskInfo.taskRewardParamsDTO?.taskRewardEndCount?:0
        eachMaxCoin = (coinRainGetCoinTaskInfo.taskRewardParamsDTO?.taskRewardEndCount?:0)/20
        eachMinCoin = (coinRainGetCoinTaskInfo.taskRewardParamsDTO?.taskRewardStartCount?:0)/20

        L.e("TAG","eachMaxCoin: $eachMaxCoin -------eachMinCoin: $eachMinCoin")

        // `maxCoin` is the full end reward count and is used only for this label.
        binding.maxCoinTv.text = "最高${maxCoin}金币"

        // The first countdown sends `arg1` values 3, 2, 1, 0 with `arg2` 3; on 0, `TimeHandler`
        // starts the rain.
        startTimer(3, 0)
    }

    private fun adjustBottomMargin() {
        // Posting defers the read of `layoutParams` until `main` has been laid out, then sets the
        // bottom margin to the navigation bar height.
        binding.main.post {  // 使用 post 确保视图已布局完成
            val navigationBarHeight = getNavigationBarHeight()
            val layoutParams = binding.main.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = navigationBarHeight  // 设置底部 margin
            binding.main.layoutParams = layoutParams
        }
    }

    private fun getNavigationBarHeight(): Int {
        val resources = requireContext().resources
        // Looks up the system `navigation_bar_height` dimension by name and returns 0 when the
        // platform does not define it.
        val navigationBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (navigationBarId > 0) {
            resources.getDimensionPixelSize(navigationBarId)
        } else 0
    }

    /**
     * 启动红包雨
     */
    private fun startRedPacketRain() {
        // Must be set before `generateRedPackets`, or its first call would return at once.
        isRainActive = true
        // 开始生成红包
        generateRedPackets()
        binding.animationView.playAnimation()
    }

    /**
     * 生成红包
     */
    private fun generateRedPackets() {
        // Each call creates one packet and then posts itself again after 500 to 699 ms, so about
        // one packet appears every 0.5 to 0.7 s until `isRainActive` is false.
        if (!isRainActive) return

        // 创建红包
        createRedPacket()

        // 随机间隔生成下一个红包
        binding.redPaketRainLayout.postDelayed({ generateRedPackets() }, random.nextInt(200)+500L)
    }


    /**
     * 创建单个红包
     */
    private fun createRedPacket() {

        // `redCount` is used only for this log line.
        L.e("TAG", "红包数量: ${++redCount}", )

        // 获取或创建红包视图
        val redPacket = if (redPacketPool.isNotEmpty()) {
            redPacketPool.removeAt(redPacketPool.size-1)
        } else {
            layoutInflater.inflate(R.layout.layout_red_paket_rain_item, null)
        }
        // The item layout must contain these ids; `!!` throws if they are missing.
        val redPacketIv = redPacket.findViewById<ImageView>(R.id.redPacketIv)!!
        val coinTv = redPacket.findViewById<TextView>(R.id.coinTv)!!
        // The coin label stays hidden until the packet is tapped; it is hidden again here because
        // a reused view may still show it.
        coinTv.visibility = View.GONE
        // `nextInt(max - min) + min` yields min to max-1, e.g. 10 to 49 for bounds 10 and 50. When
        // max is not above min, min is used, which also keeps `nextInt` from getting a bound that
        // is not positive.
        val coinNum = if (eachMaxCoin > eachMinCoin) random.nextInt(eachMaxCoin-eachMinCoin)+eachMinCoin else eachMinCoin
        coinTv.text = "+$coinNum"
        // One random value drives both sizes, so each packet is 100 to 179 dp wide and always 20
        // dp taller than it is wide.
        val randomWidth = random.nextInt(80) // 0到79的随机数
        val width = 100 + randomWidth  // 100到179的随机数
        val height = 120 + randomWidth // 根据宽度生成对应高度
        val finalWidth = dpToPx(width)
        val finalHeight = dpToPx(height)
        val layoutParams = ConstraintLayout.LayoutParams(finalWidth, finalHeight)
        // 设置触摸事件
        redPacketIv.setOnClickListener {
            // A tap hides the image, shows the coin label, and adds the coins; one second later
            // the whole packet is hidden, while its fall animation keeps running until it is
            // removed.
            AnimUtil.hideWithAnim(redPacketIv)
            coinTv.visibility = View.VISIBLE
            getCoinCounts += coinNum
            redPacket.postDelayed({
                AnimUtil.hideWithAnim(redPacket)
            }, 1000)
        }

        redPacket.layoutParams = layoutParams
        binding.redPaketRainLayout.addView(redPacket)
        activeRedPacketCount++

        // 设置初始位置（随机X位置，顶部Y位置）
        val maxX = binding.redPaketRainLayout.width - finalWidth
        // `nextInt` needs a positive bound, so the rain layout must be wider than the packet; the
        // rain starts only after the 3-second countdown, once the layout is measured.
        redPacket.translationX = random.nextInt(maxX).toFloat()
        // A negative `translationY` places the packet above the top edge, so it slides into view.
        redPacket.translationY = -width.toFloat()

        // 开始下落动画
        startFallingAnimation(redPacket)
    }


    private fun startFallingAnimation(redPacket: View) {
        // Each packet falls at constant speed for 2000 to 4999 ms, so packets overtake each other.
        val fallDuration = 2000L + random.nextInt(3000)
        // The target is past the bottom edge, so the packet leaves the screen before it is
        // removed.
        val endY = binding.redPaketRainLayout.height.toFloat() + redPacket.height
        val animator = ObjectAnimator.ofFloat(redPacket, "translationY", endY)
        animator.duration = fallDuration
        animator.interpolator = LinearInterpolator()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Removes the view and counts it down. The packet that brings the count to 0 after the
            // rain has ended decides the outcome: with zero coins the dialog closes, otherwise the
            // result page opens.
            override fun onAnimationEnd(animation: Animator) {
                binding.redPaketRainLayout.removeView(redPacket)
                activeRedPacketCount--

                if (isRainEnded && activeRedPacketCount <= 0) {
                    L.e("TAG", "getCoinCounts:$getCoinCounts", )
                    if (getCoinCounts == 0) {
                        dismiss()
                    } else {
                        showResultPage()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.start()
    }

    /**
     * 显示结果页面
     */
    private fun showResultPage() {
        // Stops the rain animation and hides the rain layout and close button, so the user must
        // pick one of the claim buttons. The doubled figure shown is `getCoinCounts * 2`.
        binding.animationView.cancelAnimation()
        binding.closeIv.visibility = View.GONE
        binding.hongbaoyuLayout.visibility = View.GONE

        binding.resultLayout.visibility = View.VISIBLE
        binding.animationView2.visibility = View.VISIBLE
        binding.animationView2.playAnimation()
        binding.coinNumTv.text = "+$getCoinCounts"
        binding.coinNumTv2.text = "$getCoinCounts"
        binding.fanbeiCoinNumTv.text = "${getCoinCounts*2}"

        // This button always submits the un-doubled count.
        binding.getCoinTv.setOnClickListener {
            if (getCoinCounts == 0) {
                toast("您获取的金币数量为0")
                dismiss()
            } else {
                taskSubmit(getCoinCounts)
            }

        }

        // When ads are on, `watchVideoTv` offers doubling and `getCoinTv` offers the plain claim.
        // When ads are off, `getCoinTv` is hidden and `watchVideoTv` claims directly.
        if (Constant.adSwitchStatue == 1) {
            binding.watchVideoTv.text = "看视频翻倍领取"
            binding.getCoinTv.visibility = View.VISIBLE
        } else {
            binding.watchVideoTv.text = "直接领取"
            binding.getCoinTv.visibility = View.GONE
        }

        binding.watchVideoTv.setOnClickListener {
            if (getCoinCounts == 0) {
                toast("您获取的金币数量为0")
                dismiss()
            } else {
                if (Constant.adSwitchStatue == 1) {
                    // Ad doubling needs an ad id on the task; without one, a toast is shown and
                    // the dialog stays open.
                    coinRainGetCoinTaskInfo.adId?.let {
                        getAdData(it)
                    }?:run {
                        MyToast(mContext,"暂未配置广告").show()
                    }
                } else {
                    taskSubmit(getCoinCounts)
                }
            }
        }



    }

    /**
     * Fetches the ad configured for the red packet rain's incentive video position. The ad video
     * is loaded, with `adBean.adId` as the code id, only when the returned ad's id matches the
     * task's ad id.
     */
    private fun getAdData(adId: String) {
        GetAdInfoHelper(lifecycleScope).getAdInfo(mContext,
            AdTypeEnum.IncentiveVideoAD.value, AdPositionEnum.RedPacketRain.value,
            object : GetAdInfoHelper.GetAdCallback {
                override fun onSuccess(adBean: AdBean) {
                    if (adId == adBean.id) {
                        onAdShowEvent?.invoke(adId)
                        loadRewardVideoAd(adId, adBean.adId)
                    } else {
                        MyToast(mContext,"任务配置的广告id有误").show()
                    }
                }

            })

    }

    /**
     * The host sets these callbacks. `onRedPacketGetListener` receives the amount credited: the
     * plain count after a task submit, or the doubled count after an ad.
     */
    var onAdShowEvent :((adId: String)-> Unit)? = null
    var onAdShowCompleteEvent :((adId: String)-> Unit)? = null
    var onRedPacketGetListener: ((getCoinCounts: Int) -> Unit)? = null
    var onCoinsDoubleListener: ((coins: Int,adId: String) -> Unit)? = null


    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero, e.g. 100 dp at density 2.75 gives 275 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * 停止红包雨
     */
    private fun stopRedPacketRain() {
        // The first flag ends packet creation; the second lets the last finished animation open
        // the result page.
        isRainActive = false
        isRainEnded = true
    }



    /**
     * 开启定时器
     *
     * @param seconds 开始的时间
     * @param type    类型标识
     */
    private fun startTimer(seconds: Int, type: Int) {
        // The `Timer` thread fires at once and then every 1000 ms. `arg1` carries the remaining
        // seconds and `arg2` the starting value that identifies the countdown. Type 1 runs one
        // tick further: (10, 1) sends 10 down to -1, which is 12 messages, while (3, 0) sends 3
        // down to 0.
        timer = Timer()
        timerTask = object : TimerTask() {
            var second = seconds

            override fun run() {
                // `Message.obtain` reuses a pooled message instead of allocating a new one each
                // tick.
                val message = Message.obtain()
                message.arg1 = second
                message.arg2 = seconds
                mHandler?.sendMessage(message)
                second--
                //类型为1时，小于-1结束
                if (type == 1) {
                    if (second < -1) {
                        //定时器结束
                        timer?.cancel()
                    }
                    //类型不为1时，小于0结束
                } else {
                    if (second < 0) {
                        //定时器结束
                        timer?.cancel()
                    }
                }
            }
        }
        timer?.schedule(timerTask, 0, 1000)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stopping both the timer and the rain flag keeps later timer ticks and pending
        // `generateRedPackets` posts from working on a destroyed dialog.
        timer?.cancel()
        stopRedPacketRain()
    }




    /**
     * A nested class rather than an inner one, so it reaches the dialog only through the reference
     * it is given.
     */
    class TimeHandler(looper: Looper, private val dialog: RedPacketRainDialog) :
        Handler(looper) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.arg2) {
                // For the 10-second countdown, -1 stops the rain and, after 600 ms, hides the rain
                // animation; earlier values just update the seconds label.
                10 -> if (msg.arg1 == -1) {
                    dialog.stopRedPacketRain()
                    dialog.binding.redGuangxiaoLayout.postDelayed({
                        dialog.binding.animationView.cancelAnimation()
                        dialog.binding.animationView.visibility = View.GONE
                    },600L)
                } else {
                    dialog.binding.endTimeTv.text = "${msg.arg1}s"
                }

                // For the 3-second countdown, 0 switches the title to the remaining-time display,
                // starts the 10-second timer, and starts the rain together.
                3 ->
                    if (msg.arg1== 0) {
                        dialog.binding.maxCoinTv.visibility = View.GONE
                        dialog.binding.titleTv.text="剩余时间"
                        dialog.binding.endTimeTv.text = "10s"
                        dialog.startTimer(10, 1)
                        dialog.startRedPacketRain()
                    } else {
                        dialog.binding.endTimeTv.text = "${msg.arg1}s"
                    }


            }
        }
    }


    /**
     * 任务提交
     */
    private fun taskSubmit(getCoinCounts: Int) {
        // Sends the user id, the task id (or an empty string), an empty field, and the coin count.
        val taskSubmitBody = ApiService.TaskSubmitBody(Constant.uid, coinRainGetCoinTaskInfo.id?:"", "", getCoinCounts)
        lifecycleScope.launch {
            try {
                val taskSubmitCoroutine =
                    RetrofitClient.getInstance().apiService.taskSubmit(taskSubmitBody)
                // On success, the next allowed rain time is stored as now plus 1,200,000 ms (20
                // minutes), the host is notified, and the dialog closes. On failure, the server
                // message is shown. Exceptions are only printed, and the dialog stays open.
                if (taskSubmitCoroutine.success) {
                    val nextRedPacketTime = System.currentTimeMillis() + 20 * 60 * 1000
                    SharedPreferencesHelper(mContext).putLong("NEXT_RED_PACKET_TIME", nextRedPacketTime)
                    onRedPacketGetListener?.invoke(getCoinCounts)
                    dismiss()
                } else {
                    toast(taskSubmitCoroutine.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Credits double the coins through the reward video; on reward success it stores the same
     * 20-minute next time as `taskSubmit` and reports the doubled amount.
     */
    internal fun loadRewardVideoAd(adId: String,adCodeId: String) {
        val coins = getCoinCounts * 2
        val rewardConfig = RewardConfig(coins, 1, 1)
        val rewardExtra = WatchAdRewardExtra(adId, coinRainGetCoinTaskInfo.id?:"", "", 2, rewardConfig)
        RewardVideoAdLoadHelper(lifecycleScope).loadRewardVideoAd(activity as Activity, adCodeId,
            0,rewardExtra,object : RewardVideoAdLoadHelper.AdListener{
                override fun onRewardGetSuccess() {
                    onAdShowCompleteEvent?.invoke(adId)
                    val nextRedPacketTime = System.currentTimeMillis() + 20 * 60 * 1000
                    SharedPreferencesHelper(mContext).putLong("NEXT_RED_PACKET_TIME", nextRedPacketTime)
                    onRedPacketGetListener?.invoke(coins)
                    // `dismissAllowingStateLoss` does not throw if the fragment's state has
                    // already been saved when the reward callback arrives.
                    dismissAllowingStateLoss()
                }
            })
    }


}
