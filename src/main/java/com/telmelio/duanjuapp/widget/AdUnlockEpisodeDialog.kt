/*
 * Shows a full-screen, non-cancelable dialog offering to unlock an episode, with a pulsing hand
 * icon and a 3-second countdown. A Timer ticks once a second on its own thread and posts the
 * remaining seconds to TimeHandler on the main looper, which updates secondTv and fires
 * onUnlockTimeEndListener when it reaches zero. Tapping the confirm area stops the countdown and
 * fires onConfirmListener. Every dismissal path cancels the timer and then fires
 * onDialogDismissListener.
 */
package com.telmelio.duanjuapp.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseDialogFragment
import com.telmelio.duanjuapp.databinding.DialogAdUnlockEpisodeBinding
import java.util.Timer
import java.util.TimerTask

class AdUnlockEpisodeDialog : BaseDialogFragment() {

    lateinit var binding: DialogAdUnlockEpisodeBinding
        private set

    /**
     * Public, so callers can cancel the countdown too; it is cancelled on confirm, on count end
     * and on dismiss.
     */
    var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var handler: TimeHandler? = null

    // 解锁确认回调
    var onConfirmListener: (() -> Unit)? = null
    var onUnlockTimeEndListener: (() -> Unit)? = null
    var onDialogDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAdUnlockEpisodeBinding.inflate(layoutInflater)
        return binding.root
    }

    // 针对沉浸式的处理
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            setBackgroundDrawableResource(android.R.color.transparent)

            // 设置全屏显示
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )

            statusBarColor = Color.TRANSPARENT
        }

        // Back press and outside taps do nothing, so the close icon, confirm flow or caller code
        // must end the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)

        binding.closeIv.setOnClickListener {
            dismiss()
        }

        // 点击解锁确认按钮
        binding.confirmLayout.setOnClickListener {
            // Stops further ticks so the countdown text stays cleared after confirming.
            timer?.cancel()
            binding.secondTv.text = ""
            onConfirmListener?.invoke()
        }

        startScaleAnimation(binding.handIv, 1.2f)
        binding.animationView.playAnimation()

        // Created before startTimer because the first tick runs immediately and needs the handler.
        handler = TimeHandler(Looper.getMainLooper(), this)
        startTimer()
    }

    private fun startTimer() {

        // 创建定时器
        timer = Timer()
        val task = object : TimerTask() {
            // Trace: ticks at 0s, 1s, 2s and 3s send 3, 2, 1 and 0. After sending 0, second
            // becomes -1 and the timer cancels itself, so exactly four messages are sent.
            var second = 3
            override fun run() {
                // 让Handler发送消息给主线程更新UI
                val message = Message.obtain()
                message.arg1 = second
                handler?.sendMessage(message)
                second--
                if (second < 0) {
                    timer?.cancel()
                }
            }
        }
        timerTask = task
        // Zero delay shows "(3s)" at once, and the 1000 ms period gives one tick per second.
        timer?.schedule(task, 0, 1000)
    }

    /**
     * 开始放大缩小动画
     */
    private fun startScaleAnimation(view: View, scaleSize: Float) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, scaleSize)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, scaleSize)

        scaleX.duration = 300
        scaleY.duration = 300

        scaleX.interpolator = AccelerateDecelerateInterpolator()
        scaleY.interpolator = AccelerateDecelerateInterpolator()

        // A repeatCount of -1 with REVERSE mode grows and shrinks the view between 1x and
        // scaleSize without end.
        scaleX.repeatCount = -1
        scaleY.repeatCount = -1

        scaleX.repeatMode = ObjectAnimator.REVERSE
        scaleY.repeatMode = ObjectAnimator.REVERSE

        // 同时启动X轴和Y轴动画
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            start()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancel can run here and again in dismiss; Timer.cancel allows repeat calls.
        timer?.cancel()

        onDialogDismissListener?.invoke()
    }

    override fun dismiss() {
        super.dismiss()
        timer?.cancel()
    }

    /**
     * Runs on the main looper, so it may touch the binding views that the timer thread must not
     * touch.
     */
    private class TimeHandler(
        looper: Looper,
        private val dialog: AdUnlockEpisodeDialog,
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // 更新倒计时UI
            if (msg.arg1 == 0) {
                dialog.binding.secondTv.text = ""
                dialog.onUnlockTimeEndListener?.invoke()
            } else {
                dialog.binding.secondTv.text = "(${msg.arg1}s)"
            }
        }
    }
}
