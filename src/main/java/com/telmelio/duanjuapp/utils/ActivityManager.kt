/*
 * Holds strong references to the live activities in creation order, so all of them can be finished
 * in one call.
 */
package com.telmelio.duanjuapp.utils

import android.app.Activity

/**
 * The activities alive now, in the order they were created (BaseActivity adds and removes them).
 */
object ActivityManager {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivities() {
        // A copy, because each finished activity removes itself from the list in onDestroy.
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        // Cleared at once instead of waiting for each onDestroy to call removeActivity.
        activities.clear()
    }
}
