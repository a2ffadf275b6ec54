/*
 * Refreshes the fragment's Booking task state when invoked, but only if the booking dialog reports
 * that something changed.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.booking.BookingDialog

internal class BookingFirstCallback(
    private val bookingDialog: BookingDialog,
    private val fragment: CoinsFragment,
) : () -> Unit {

    override fun invoke() {
        // A false isChange makes the call a no-op, leaving the task list untouched.
        if (bookingDialog.isChange) {
            fragment.updateTaskState(CoinTaskType.Booking)
        }
    }

}
