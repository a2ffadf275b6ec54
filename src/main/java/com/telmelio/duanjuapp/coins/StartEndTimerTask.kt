/*
 * Timer task that sends the remaining seconds of the end-time countdown to the fragment's handler
 * on each run and cancels timer once the count passes zero.
 */
package com.telmelio.duanjuapp.coins

import android.os.Message

import java.util.TimerTask

class StartEndTimerTask(
    var second: Int,
    private val fragment: CoinsFragment
) : TimerTask() {

    override fun run() {
        val message = Message.obtain()
        message.arg1 = second
        // arg2 = 0 marks the end-time countdown for the handler
        message.arg2 = 0
        fragment.mHandler?.sendMessage(message)
        // Starting at 2, the handler receives 2, 1 and 0; at -1 no further message is sent because
        // the timer is cancelled.
        second--
        if (second < 0) {
            fragment.timer?.cancel()
        }
    }

}
