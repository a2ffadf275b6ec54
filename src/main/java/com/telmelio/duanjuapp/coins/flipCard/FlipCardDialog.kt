/*
 * Shows a full-screen, non-cancelable dialog with three flip cards, each preloaded with a coin
 * amount taken from the task's reward parameters. Tapping a card hides layout01 and submits that
 * card's amount to the task-submit API in a lifecycle coroutine. On success, a scale-up followed
 * by a two-half rotation reveals the amount, then shows the claim button and light animations. The
 * claim button posts a coin-audio event and closes the dialog. Recording the reward casts the
 * parent fragment to CoinsFragment, so the dialog is meant to be shown as a child of that
 * fragment.
 */
package com.telmelio.duanjuapp.coins.flipCard

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseDialogFragment
import com.telmelio.duanjuapp.coins.CoinsFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.databinding.DialogFlipCardBinding
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.MyToast
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * coinTaskDetail supplies both the reward parameters read by initData and the id sent by
 * submitTask; the close icon and the three cards all route through onClick.
 */
class FlipCardDialog(val coinTaskDetail: CoinTaskDetail = CoinTaskDetail()) : BaseDialogFragment(), View.OnClickListener {
    private lateinit var binding: DialogFlipCardBinding
    var isFlipCard : Boolean = false
    /**
     * Main-looper handler, so the delayed flip in updateCardLayout runs on the UI thread and may
     * touch views.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper()) //定时器

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initData runs right after inflation and before any listener is set, so every card has
        // its value before it can be tapped.
        binding = DialogFlipCardBinding.inflate(LayoutInflater.from(mContext))
        initData()

        binding.imgClose.setOnClickListener(this)
        binding.flipCardLayout01.setOnClickListener(this)
        binding.flipCardLayout02.setOnClickListener(this)
        binding.flipCardLayout03.setOnClickListener(this)
        // This button only becomes visible at the end of the reveal animation in updateCardLayout.
        binding.textGetRewarded.setOnClickListener {
            EventBus.getDefault().post(EventBusNotifyEvent(Constant.PLAY_COIN_AUDIO))
            //关闭当前弹框
            dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window exists only once the dialog is created, so sizing and transparency are
        // applied here rather than in onCreate.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // 设置背景为透明
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // 内容延伸到状态栏下方
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            // 设置状态栏为透明
            window.statusBarColor = Color.TRANSPARENT
        }
        //禁止点击外部 取消弹框
        dialog?.setCancelable(false)
        // With back and outside taps disabled, imgClose and textGetRewarded are the only ways to
        // close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgClose -> {
                dismiss()
            }
            R.id.flipCardLayout01 -> {
                isFlipCard = true
                // layout01 is hidden before the request starts, so it stays hidden even if
                // submission fails.
                binding.layout01.visibility = View.GONE

                //提交领取金币 更新UI
                lifecycleScope.launch {
                    val flipCardLayoutValue = binding.flipCardLayout01.getValue()
                    // The success callback re-reads the same card, so the amount shown is the one
                    // that was submitted.
                    submitTask(flipCardLayoutValue) {
                        updateImgCardBack(binding.flipCardLayout01.getValue())
                    }
                }
            }
            R.id.flipCardLayout02 -> {
                isFlipCard = true
                binding.layout01.visibility = View.GONE

                //提交领取金币 更新UI
                lifecycleScope.launch {
                    val flipCardLayoutValue = binding.flipCardLayout02.getValue()
                    submitTask(flipCardLayoutValue) {
                        updateImgCardBack(binding.flipCardLayout02.getValue())
                    }
                }
            }
            R.id.flipCardLayout03 -> {
                isFlipCard = true
                binding.layout01.visibility = View.GONE

                //提交领取金币 更新UI
                lifecycleScope.launch {
                    val flipCardLayoutValue = binding.flipCardLayout03.getValue()
                    submitTask(flipCardLayoutValue) {
                        updateImgCardBack(binding.flipCardLayout03.getValue())
                    }
                }
            }
        }
    }

    //初始化数据
    fun initData() {
        // If taskRewardParamsDTO is null, both values are null, neither branch runs, and the cards
        // keep their layout defaults.
        val taskRewardCountList = coinTaskDetail.taskRewardParamsDTO?.taskRewardCountList
        val taskCountType = coinTaskDetail.taskRewardParamsDTO?.taskRewardCountType

        try {
            // taskRewardCountType  1 无连续  2 可以连续
            if (taskCountType == 2) {
                val taskCountStart = coinTaskDetail.taskRewardParamsDTO?.taskRewardStartCount ?: 0
                val taskCountEnd = coinTaskDetail.taskRewardParamsDTO?.taskRewardEndCount ?: 0
                // nextInt throws when the upper bound is not above the lower one; start 60 and end
                // 50 gives nextInt(60, 51), so the method returns early instead.
                if (taskCountStart > taskCountEnd) {
                    Log.e(TAG, "initData: 数据配置逻辑有误")
                    return
                }
                binding.flipCardLayout01.setValue(Random.nextInt(taskCountStart, taskCountEnd + 1))
                binding.flipCardLayout02.setValue(Random.nextInt(taskCountStart, taskCountEnd + 1))
                binding.flipCardLayout03.setValue(Random.nextInt(taskCountStart, taskCountEnd + 1))
            } else if (taskCountType == 1) {
                if (taskRewardCountList == null) {
                    throw Exception()
                }

                val one = getOneOfArray(taskRewardCountList)
                binding.flipCardLayout01.setValue(one.toInt())

                val one1 = getOneOfArray(taskRewardCountList, one)
                binding.flipCardLayout02.setValue(one1.toInt())

                // With more than three entries, the last unchosen entry wins because each match
                // overwrites card 3; if no entry differs from both picks, card 3 is never set.
                taskRewardCountList.forEach {
                    if (it != one && it != one1) {
                        binding.flipCardLayout03.setValue(it.toInt())
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "initData: 数据转换异常")
        }
    }

    // 从 List 中随机取一个值，排除指定值
    fun getOneOfArray(list: List<String>, excludeValue: String? = null): String {
        val randomValue = list.random()
        return if (excludeValue != null && randomValue == excludeValue && list.any { it != excludeValue }) {
            getOneOfArray(list, excludeValue)  // 如果等于排除的值，重新生成
        } else {
            randomValue
        }
    }


    //更新翻转卡片后背面的UI动画
    fun updateImgCardBack(coinsCount: Int) {
        // The amount is written before any animation so it is already in place when cardLayout is
        // revealed.
        binding.textCoinsCount.text = coinsCount.toString()

        binding.layoutEnd.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps cardLayout's space in the layout while imgCardBack
        // grows over it.
        binding.cardLayout.visibility = View.INVISIBLE

        // imgCardBack grows from nothing to full size in 300 ms on both axes; the two animators
        // run together.
        val scaleXAnimator = ObjectAnimator.ofFloat(binding.imgCardBack, "scaleX", 0f, 0.5f, 1f)
        scaleXAnimator.duration = 300
        scaleXAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                updateCardLayout()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        scaleXAnimator.start()
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.imgCardBack, "scaleY", 0f, 0.5f, 1f)
        scaleYAnimator.duration = 300
        scaleYAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                updateCardLayout()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        scaleYAnimator.start()
    }

    //更新卡片view
    fun updateCardLayout() {
        // After a 200 ms pause, the flip runs in two 200 ms halves: the back turns edge-on at 90
        // degrees, then is swapped for cardLayout.
        mHandler.postDelayed({
            //翻转卡片后背面
            val animator = ObjectAnimator.ofFloat(binding.imgCardBack, "rotationY", 0f, 90f)
            animator.duration = 200
            animator.interpolator = DecelerateInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.imgCardBack.visibility = View.GONE
                    binding.cardLayout.visibility = View.VISIBLE
                    // Starting at -90 continues the turn from edge-on, so the swap of views cannot
                    // be seen.
                    val rotationY = ObjectAnimator.ofFloat(binding.cardLayout, "rotationY", -90f, 0f)
                    rotationY.duration = 200
                    rotationY.interpolator = DecelerateInterpolator()
                    rotationY.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Only after the flip ends are the claim button, title, and light
                            // effects shown and their animations started.
                            binding.textGetRewarded.visibility = View.VISIBLE
                            binding.imgTitle.visibility = View.VISIBLE
                            binding.imgLightRing.visibility = View.VISIBLE
                            binding.startLightUpAnim.visibility = View.VISIBLE

                            binding.imgLightRing.playAnimation()
                            binding.startLightUpAnim.playAnimation()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    rotationY.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animator.start()
        }, 200)
    }

    /**
     * 提交任务
     * @param coinsCount 金币数量
     * @param successFunction 提交成功 返回调用
     */
    suspend fun submitTask(coinsCount: Int, successFunction: () -> Unit) {
        try {
            // id!! throws when the task has no id, and the catch below turns that into the generic
            // toast.
            val taskSubmitBody = ApiService.TaskSubmitBody(
                userId = Constant.uid,
                id = coinTaskDetail.id!!,
                taskId = "",
                rewardCount = coinsCount
            )
            val taskSubmitData = RetrofitClient.getInstance().apiService.taskSubmit(taskSubmitBody)
            if (taskSubmitData.success) {
                successFunction()
                //埋点
                (parentFragment as CoinsFragment).insertGetCoinsEvent(CoinTaskType.DailyFlop,coinsCount)
            } else {
                // On a failed response the server's message is shown, and the card stays
                // unflipped.
                MyToast(mContext, taskSubmitData.message).show()
            }
        } catch (e: Exception) {
            // Any exception, including network errors and the CoinsFragment cast, ends here with a
            // generic toast.
            MyToast(mContext, "领取金币出现异常").show()
        }
    }

    /**
     * Only delegates to the base dismiss.
     */
    override fun dismiss() {
        super.dismiss()
    }
}
