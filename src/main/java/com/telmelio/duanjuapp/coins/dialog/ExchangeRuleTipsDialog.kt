/*
 * Shows a full-width dialog whose body text is picked by typeValue from string resources, with a
 * confirm button that only dismisses it.
 */
package com.telmelio.duanjuapp.coins.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.DialogExchangeRuleTipsBinding

class ExchangeRuleTipsDialog(context: Context, typeValue: Int = 1) : Dialog(context) {

    val binding = DialogExchangeRuleTipsBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val lp = window!!.attributes
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = lp
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding.apply {
            // Makes link spans in the body respond to taps, and it also covers text assigned later
            // in this block.
            contentTv.movementMethod = LinkMovementMethod.getInstance()
            confirmTv.setOnClickListener {
                dismiss()
            }

            // 1 loads exchange_rule and 2 loads exchange_rule_coin, while any other value leaves
            // whatever text the layout defines.
            when(typeValue) {
                1 -> {
                    contentTv.text = context.resources.getString(R.string.exchange_rule)
                }
                2 -> {
                    contentTv.text = context.resources.getString(R.string.exchange_rule_coin)
                }
                else -> {}
            }
        }

    }
}
