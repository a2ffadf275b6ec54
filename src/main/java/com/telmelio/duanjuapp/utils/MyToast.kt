/*
 * Builds a toast with a custom layout, centered and short by default. It is shown only when no
 * toast is flagged as showing or when its message differs from the last one shown. The flag and
 * the last message live in Constant and are shared by all instances; the flag is cleared when the
 * toast view detaches from its window.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.telmelio.duanjuapp.R

/**
 * 自定义toast，防止重复显示相同的提示
 * 可以根据需要设置toast的显示时间，显示位置，显示的文字
 */
class MyToast(private val context: Context, private val message: String) {
    private var toast: Toast? = null
    private var tipsText: TextView? = null

    init {
        initToast()
    }

    private fun initToast() {
        toast = Toast(context)
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_my_toast, null, false)
        tipsText = contentView.findViewById(R.id.tv_toast)
        toast?.view = contentView
        // setText changes only the displayed text; the duplicate check in show still compares the
        // constructor's message.
        setText(message)
        setDuration(Toast.LENGTH_SHORT)
        setGravity(Gravity.CENTER)
    }

    fun setGravity(gravity: Int) {
        toast?.setGravity(gravity, 0, 0)
    }

    fun setText(tips: String) {
        tipsText?.text = tips
    }

    fun show() {
        // Example: showing the same message twice while the first is still visible displays it
        // once, while a different message is shown at once.
        if (!Constant.isToastShowing || Constant.lastMessage != message) {
            toast?.show()
            //记录toast是否显示
            Constant.isToastShowing = true
            //记录toast文字
            Constant.lastMessage = message

            //监听toast的view的状态
            toast?.view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    // toast消失时，将标记设为false
                    Constant.isToastShowing = false
                }

            })
        }
    }

    fun setDuration(time: Int) {
        toast?.duration = time
    }

    fun setTextColor(color: Int) {
        tipsText?.setTextColor(context.resources.getColor(color))
    }

    fun setTextSize(size: Float) {
        tipsText?.textSize = size
    }
}
