/*
 * Shows the agreement confirmation as an activity. Every button finishes the page, and only
 * confirm first posts the agree event on the default EventBus, where any registered subscriber
 * reacts to it.
 */
package com.telmelio.duanjuapp.login

import android.os.Bundle
import android.view.View
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.DialogLoginXieyiBinding
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import org.greenrobot.eventbus.EventBus

/**
 * 一键登录授权页未勾选协议就点击登录时弹出的协议确认页。同意后发出 LOGIN_AGREE_XIEYI，登录助手收到后
 * 勾选协议并再次点击登录；不同意或关闭只关闭本页。
 */
class LoginXieyiDialogActivity : BaseActivity() {
    private lateinit var binding: DialogLoginXieyiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoginXieyiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Cancel and close share one handler, so both finish without posting anything.
        binding.confirmTv.setOnClickListener { onXieyiLambdaOne(this, it) }
        binding.cancelTv.setOnClickListener { onXieyiLambdaTwo(this, it) }
        binding.closeIv.setOnClickListener { onXieyiLambdaTwo(this, it) }
    }

    companion object {
        //同意
        @JvmStatic
        fun onXieyiLambdaOne(activity: LoginXieyiDialogActivity, view: View) {
            // The post happens on the main thread from the click, so EventBus runs MAIN-mode
            // subscribers right away, before finish is called.
            EventBus.getDefault().post(EventBusNotifyEvent(Constant.LOGIN_AGREE_XIEYI))
            activity.finish()
        }

        //不同意、关闭
        @JvmStatic
        fun onXieyiLambdaTwo(activity: LoginXieyiDialogActivity, view: View) {
            activity.finish()
        }
    }
}
