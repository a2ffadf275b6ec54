/*
 * Runs a one-second countdown on the hour, minute and second fields held in EatTimeUtils and
 * writes it into a TextView as a wait-then-claim label for the meal named by mealType. When all
 * three fields reach zero, the label switches to a claim prompt with the coin count. The matching
 * meal sign bean is then flagged as due, the action type is set to PickUp and the optional
 * listener runs. EatTaskInfoTimer steps the same utils fields the same way. onFinish cancels and
 * clears the timer that utils holds as eatTimeDialogBottomTimer.
 */
package com.telmelio.duanjuapp.coins.eatTime

import android.os.CountDownTimer
import android.widget.TextView
import kotlin.jvm.internal.Ref

class BottomButtonTimer(
    private val utils: EatTimeUtils,
    private val textView: TextView,
    private val mealType: Ref.ObjectRef<String>,
    private val currentCoinsCount: Ref.IntRef,
    private val onUpdateAfterListener: (() -> Unit)?,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Borrowing step: seconds wrap from 0 to 59 and take one minute, and minutes wrap the same
        // way and take one hour; for example 1:00:00 becomes 0:59:59.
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

        // The zero check runs after the decrement, so a tick at 0:00:01 lands on 0:00:00 and takes
        // the claim branch on that same tick.
        if (utils.hour != 0 || utils.min != 0 || utils.sec != 0) {
            textView.text = "${hourText}:${minText}:${secText}后领${mealType.element}"
        } else {
            textView.text = "领${mealType.element}${currentCoinsCount.element}金币"
            // A mealType outside these four strings flags no bean but still sets PickUp and runs
            // the listener.
            when (mealType.element) {
                "午饭补贴" -> {
                    utils.getMealSignBean(MealTimeType.Lunch)?.isItTime = true
                }

                "夜宵补贴" -> {
                    utils.getMealSignBean(MealTimeType.NightSnack)?.isItTime = true
                }

                "早饭补贴" -> {
                    utils.getMealSignBean(MealTimeType.Breakfast)?.isItTime = true
                }

                "晚饭补贴" -> {
                    utils.getMealSignBean(MealTimeType.Dinner)?.isItTime = true
                }
            }
            utils.mealActionType = MealActionType.PickUp
            onUpdateAfterListener?.invoke()
        }
    }

    override fun onFinish() {
        utils.eatTimeDialogBottomTimer?.cancel()
        utils.eatTimeDialogBottomTimer = null
    }
}
