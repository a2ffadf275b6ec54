/*
 * Alternately clicks imageView2 and imageView1 every 2000 ms, flipping imageClickType between 1
 * and 0, and reposts itself on mHandler each run.
 */
package com.telmelio.duanjuapp.coins.inviteuser.cash

class ImageClickRunnable(private val activity: InviteUserCashActivity) : Runnable {
    override fun run() {
        if (activity.imageClickType == 1) {
            activity.binding.imageView2.callOnClick()
            activity.imageClickType = 0
        } else {
            activity.binding.imageView1.callOnClick()
            activity.imageClickType = 1
        }
        activity.mHandler.postDelayed(this, 2000)
    }
}
