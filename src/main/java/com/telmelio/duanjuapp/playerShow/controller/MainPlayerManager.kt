package com.telmelio.duanjuapp.playerShow.controller

import android.content.Context

import androidx.core.net.toUri
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters

import com.telmelio.duanjuapp.homepage.MyApplication

class MainPlayerManager(
    val context: Context
) {
    /**
     * 创建播放器
     */
    private fun createNewPlayer(): ExoPlayer {
        // DefaultLoadControl rejects bufferForPlaybackMs or bufferForPlaybackAfterRebufferMs above
        // minBufferMs, and minBufferMs above maxBufferMs. Here start and resume both wait for the
        // full 5 s minimum.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                /* minBufferMs = */ 5_000, // The minimum duration of media that the player will attempt to ensure is buffered at all times, in milliseconds.
                /* maxBufferMs = */ 10_000, // The maximum duration of media that the player will attempt to buffer, in milliseconds.
                /* bufferForPlaybackMs = */ 5_000, // The default duration of media that must be buffered for playback to start or resume following a seek operation, in milliseconds.
                /* bufferForPlaybackAfterRebufferMs = */ 5_000 // The default duration of media that must be buffered for playback to resume after a rebuffer, in milliseconds. A rebuffer is defined to be caused by buffer depletion rather than a user action.
            )
            .build()

        //播放器工场
        val renderersFactory = DefaultRenderersFactory(context)
            .setEnableDecoderFallback(true)

        // Seeks are EXACT here, unlike createPlayer's CLOSEST_SYNC. They land on the requested
        // position instead of snapping to a keyframe.
        val player = ExoPlayer.Builder(context)
            .setRenderersFactory(renderersFactory) // 确保可以使用软件解码解码器
            .setLoadControl(loadControl) // 设置控制参数
            .build()


        //重复播放模式 REPEAT_MODE_OFF:不循环 REPEAT_MODE_ONE:单个视频循环 REPEAT_MODE_ALL:无限循环
        player.repeatMode = ExoPlayer.REPEAT_MODE_OFF
        //播放定位模式
        player.setSeekParameters(SeekParameters.EXACT)


        return player
    }

    /**
     * 创建播放器PlayerPlus（管理实例，分清ID）
     */
    fun createPlayerPlus(episodeId: String, videoUrl: String): ExoPlayerPlus {
        val player = createNewPlayer()

        // The cast throws ClassCastException unless the application class is MyApplication.
        val myApplication = context.applicationContext as MyApplication
        val uri = videoUrl.toUri()
        val mediaSource = myApplication.createNewMediaSource(uri)
        // This only sets the source. The player stays IDLE until the caller prepares it, for
        // example with safePrepare.
        player.setMediaSource(mediaSource, false)

        return ExoPlayerPlus(player, episodeId)
    }

    /**
     * 创建播放器
     */
    fun createPlayer(videoUrl: String): ExoPlayer {
        //播放器工场
        val renderersFactory = DefaultRenderersFactory(context)
            .setEnableDecoderFallback(true)

        // No custom LoadControl is set, so the library's default buffer durations apply.
        val player = ExoPlayer.Builder(context)
            .setRenderersFactory(renderersFactory) // 确保可以使用软件解码解码器
            .build()

        //重复播放模式 REPEAT_MODE_OFF:不循环 REPEAT_MODE_ONE:单个视频循环 REPEAT_MODE_ALL:无限循环
        player.repeatMode = ExoPlayer.REPEAT_MODE_OFF
        //播放器定位模式
        player.setSeekParameters(SeekParameters.CLOSEST_SYNC)


        val myApplication = context.applicationContext as MyApplication
        val uri = videoUrl.toUri()
        val mediaSource = myApplication.createNewMediaSource(uri)
        player.setMediaSource(mediaSource, false)

        return player
    }
}
