/*
 * Shows a full-width reward dialog with a title, a coin count and an optional confirm label over a
 * transparent window background. All setup runs in the constructor, so the dialog can be shown as
 * soon as it is built, and callers can still reach its views through binding.
 */
package com.telmelio.duanjuapp.coins.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.databinding.DialogCoinSuccessBinding
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import org.greenrobot.eventbus.EventBus

class CoinSuccessDialog(
    context: Context, title: String, coinsCount: Int? = 0,
    confirmText: String? = null, isNeedWatchAd: Boolean? = false
) :
    Dialog(context) {

    /**
     * Inflated before init runs, because property initializers execute in declaration order, so
     * init can pass its root to setContentView.
     */
    val binding = DialogCoinSuccessBinding.inflate(layoutInflater)

    init {
        // Must precede setContentView, since Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(lp)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding.apply {
            titleTv.text = title
            // Kotlin's toString on a null Int yields the text "null", so a null count is shown
            // that way, while the default shows 0.
            coinNumTv.text = coinsCount.toString()
            if (confirmText != null) {
                confirmTv.text = confirmText
            }
            // Only an explicit false hides the tip, so null behaves like true and keeps the
            // layout's own visibility.
            if (isNeedWatchAd == false) {
                bottomTipsTv.visibility = View.GONE
            }

            closeIv.setOnClickListener {
                dismiss()
            }

            // Confirm notifies EventBus subscribers with code PLAY_COIN_AUDIO before closing; the
            // close icon only dismisses.
            confirmTv.setOnClickListener {
                EventBus.getDefault().post(EventBusNotifyEvent(Constant.PLAY_COIN_AUDIO))
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}
