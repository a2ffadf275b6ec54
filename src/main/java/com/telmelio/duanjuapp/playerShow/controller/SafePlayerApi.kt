/*
 * Extension functions that wrap ExoPlayer's prepare, stop, play, pause and release in checks on
 * playback state or isReleased.
 */
package com.telmelio.duanjuapp.playerShow.controller

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * 准备播放器 prepare prepare前必须确认
 * @receiver ExoPlayer
 */
fun ExoPlayer.safePrepare() {
    // BUFFERING and READY mean the player is already prepared, so prepare runs only from IDLE or
    // ENDED.
    if (this.playbackState == Player.STATE_IDLE || this.playbackState == Player.STATE_ENDED) {
        this.prepare()
    }
}

/**
 * 停止播放器
 * @receiver ExoPlayer
 */
fun ExoPlayer.safeStop() {
    if (this.playbackState == Player.STATE_READY
        || this.playbackState == Player.STATE_BUFFERING
        || this.playbackState == Player.STATE_ENDED
        || this.playbackState == Player.STATE_IDLE
    ) {
        this.stop()
    }
}

/**
 * 播放播放
 * @receiver ExoPlayer
 */
fun ExoPlayer.safePlay() {
    if (!this.isReleased) {
        // An ENDED player stays ended on play(), so it is rewound to the start first.
        if (this.playbackState == Player.STATE_ENDED) {
            this.seekTo(0)
        }
        this.play()
    }
}

/**
 * 暂停播放
 * @receiver ExoPlayer
 */
fun ExoPlayer.safePause(){
    // Pausing is skipped once the player has been released.
    if (!this.isReleased){
        this.pause()
    }
}

/**
 * 释放播放器
 * @receiver ExoPlayer
 */
fun ExoPlayer.safeRelease(){
    if (this.playbackState == Player.STATE_IDLE
        || this.playbackState == Player.STATE_BUFFERING
        || this.playbackState == Player.STATE_READY
        || this.playbackState == Player.STATE_ENDED){
        this.release()
    }
}
