/*
 * Builds a looping ExoPlayer tuned for short previews, with small buffers, a capped lowest-bitrate
 * video track, keyframe seeking and 1.2x speed. It returns the player with no media source, so
 * callers must set one and prepare it.
 */
package com.telmelio.duanjuapp.playerShow.controller

import android.content.Context

import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

class PreviewPlayerManager(
    val context: Context
) {
    fun createNewPlayer(): ExoPlayer {

        // Keeps 500 ms behind the playhead counted from the prior keyframe and buffers 0.5 to 3 s
        // ahead. Playback starts after 100 ms is buffered, or after 200 ms following a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBackBuffer(500, true)
            .setBufferDurationsMs(
                500,
                3_000,
                100,
                200
            )
            .build()


        // Caps video at 540 wide by 960 tall and picks the lowest bitrate within that cap.
        val trackSelector = DefaultTrackSelector(context)
        //为了兼容性和减少资源占用，默认使用720P类似的，螺旋的最低码率
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setMaxVideoSize(540, 960)          // 960*540(类似720P)
                .setPreferredTextLanguages("zh")    // 默认中文字幕
                .setForceLowestBitrate(true)        // 启用最低码率
        )


        //播放器工场
        val renderersFactory = DefaultRenderersFactory(context)
            .setEnableDecoderFallback(true)

        val player = ExoPlayer.Builder(context)
            .setRenderersFactory(renderersFactory) // 确保可以使用软件解码解码器
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        //人声加速播放
        val playbackParameters = PlaybackParameters(1.2f) // 播放速度

        //重复播放模式 REPEAT_MODE_OFF:不循环 REPEAT_MODE_ONE:单个视频循环 REPEAT_MODE_ALL:无限循环
        player.repeatMode = ExoPlayer.REPEAT_MODE_ONE
        // Seeks land on the nearest keyframe, which is faster than exact seeking.
        player.setSeekParameters(SeekParameters.CLOSEST_SYNC)
        player.setPlaybackParameters(playbackParameters)

        return player
    }
}
