/*
 * Seeks playback only when the reported position has moved far enough from the last seek point.
 */
package com.telmelio.duanjuapp.playerShow.view

class ProcessSeekListener(private val fragment: PlayerShowFragment):(Int)->Unit {
    override fun invoke(newProcess: Int) {
        // For example, with a start of 5000, a new value of 6200 differs by 1200, so it seeks,
        // while 5800 or any change during a seek is ignored.
        if (Math.abs(newProcess - fragment.startProcess) > 1000 && !fragment.isSeeking) {
            fragment.safeSeekTo(newProcess)
            fragment.startProcess = newProcess
        }
    }
}
