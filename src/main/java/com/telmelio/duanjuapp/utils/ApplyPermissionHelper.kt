/*
 * Wraps an XXPermissions request. If only some of the permissions are granted, onGranted never
 * runs and nothing else happens.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import com.hjq.permissions.XXPermissions

class ApplyPermissionHelper {
    /** Asks for the permissions and runs onGranted once all of them are granted. */
    fun checkPermission(context: Context, permissions: Array<String>, onGranted: () -> Unit) {
        XXPermissions.with(context).permission(permissions).request { _, allGranted ->
            if (allGranted) onGranted()
        }
    }
}
