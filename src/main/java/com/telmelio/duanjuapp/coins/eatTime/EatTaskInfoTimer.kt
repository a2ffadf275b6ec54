/*
 * Runs the same one-second countdown on the utils hour, minute and second fields as
 * BottomButtonTimer, but draws it as HTML with the time in bold orange. At zero, it shows a "being
 * issued" label for the meal named by mealType. It then sets the action type to PickUp and runs
 * the optional listener. onFinish cancels and clears utils.eatTaskInfoTimer.
 */
package com.telmelio.duanjuapp.coins.eatTime

import android.os.CountDownTimer
import android.text.Html
import android.widget.TextView
import kotlin.jvm.internal.Ref

class EatTaskInfoTimer(
    private val utils: EatTimeUtils,
    private val mealType: Ref.ObjectRef<String>,
    private val textView: TextView,
    private val onUpdateAfterListener: (() -> Unit)?,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Borrows across units like a clock: 0:10:00 steps to 0:09:59.
        if (utils.sec == 0) {
            utils.sec = 59
            if (utils.min == 0) {
                utils.min = 59
                if (utils.hour != 0) {
                    utils.hour--
                }
            } else {
                utils.min--
            }
        } else {
            utils.sec--
        }

        val hourText = if (utils.hour < 10) {
            "0" + utils.hour.toString()
        } else {
            utils.hour.toString()
        }

        val minText = if (utils.min < 10) {
            "0" + utils.min.toString()
        } else {
            utils.min.toString()
        }

        val secText = if (utils.sec < 10) {
            "0" + utils.sec.toString()
        } else {
            utils.sec.toString()
        }

        if (utils.hour != 0 || utils.min != 0 || utils.sec != 0) {
            // FROM_HTML_MODE_LEGACY is needed for the font and bold tags to style only the time
            // part.
            textView.text = Html.fromHtml(
                "<b><font color='#FF8600'>${hourText}:${minText}:${secText}</font></b> 后领取${mealType.element}",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            // An unmatched mealType leaves the text as it was.
            when (mealType.element) {
                "午饭补贴" -> {
                    textView.text = "午饭补贴发放中"
                }

                "夜宵补贴" -> {
                    textView.text = "夜宵补贴发放中"
                }

                "早饭补贴" -> {
                    textView.text = "早饭补贴发放中"
                }

                "晚饭补贴" -> {
                    textView.text = "晚饭补贴发放中"
                }
            }
            utils.mealActionType = MealActionType.PickUp
            onUpdateAfterListener?.invoke()
        }
    }

    override fun onFinish() {
        utils.eatTaskInfoTimer?.cancel()
        utils.eatTaskInfoTimer = null
    }
}
