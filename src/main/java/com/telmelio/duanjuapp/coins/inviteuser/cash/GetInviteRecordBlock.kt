/*
 * Fetches the invite records for a task. An empty list may schedule the invite dialog, and a
 * non-empty one is handed to initInviteRecord. Unsuccessful responses and exceptions are dropped
 * without any toast.
 */
package com.telmelio.duanjuapp.coins.inviteuser.cash

import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.RetrofitClient
import kotlinx.coroutines.launch

suspend fun InviteUserCashActivity.getInviteRecordBlock(userTaskId: String) {
    try {
        val apiService = RetrofitClient.getInstance().apiService
        val result = apiService.getInviteRecord(userTaskId)
        if (result.success) {
            if ((result.result as List<*>).isEmpty()) {
                if (isShowInvite) {
                    // Launched separately, so the one-second delay does not hold up this call.
                    lifecycleScope.launch {
                        showInviteUserDialogAfterDelay()
                    }
                }
            } else {
                initInviteRecord(result.result)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
