/*
 * No-argument callback that updates the Booking task in the fragment only when the booking
 * dialog's isChange flag is set.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.booking.BookingDialog

internal class BookingSecondCallback(
    private val bookingDialog: BookingDialog,
    private val fragment: CoinsFragment,
) : () -> Unit {

    override fun invoke() {
        // With isChange false nothing happens, so an unchanged dialog triggers no task refresh.
        if (bookingDialog.isChange) {
            fragment.updateTaskState(CoinTaskType.Booking)
        }
    }

}
