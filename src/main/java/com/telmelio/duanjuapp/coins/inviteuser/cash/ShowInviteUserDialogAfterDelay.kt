/*
 * Waits one second, then shows the invite dialog only if the activity is still at least started.
 */
package com.telmelio.duanjuapp.coins.inviteuser.cash

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

suspend fun InviteUserCashActivity.showInviteUserDialogAfterDelay() {
    delay(1000L)
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        showInviteUserDialog()
    }
}
