/*
 * Timer task that sends the remaining seconds of the coin-rain countdown to the fragment's handler
 * on each run and cancels timer2 once the count passes zero.
 */
package com.telmelio.duanjuapp.coins

import android.os.Message

import java.util.TimerTask

class StartEndTimerCoinRainTask(
    var second: Int,
    private val fragment: CoinsFragment
) : TimerTask() {

    override fun run() {
        val message = Message.obtain()
        message.arg1 = second
        // arg2 = 1 marks the coin rain countdown for the handler
        message.arg2 = 1
        fragment.mHandler?.sendMessage(message)
        // Starting at 3, the handler receives 3, 2, 1 and 0; second then becomes -1 and the timer
        // is cancelled.
        second--
        if (second < 0) {
            fragment.timer2?.cancel()
        }
    }

}
