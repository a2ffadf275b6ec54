/*
 * Drives seek-bar dragging. Touch start clears the screen and shows the large bar and keyframe
 * area. Each user move mirrors progress and time text and fires onSeekListener. Release seeks the
 * player and hides those views.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import android.view.View
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.telmelio.duanjuapp.utils.getTimeFormatByMillis

internal class PlayerSeekBarListener(
    private val vh: NewEpisodePlayerItemAdapter.PlayerVH,
    private val adapter: NewEpisodePlayerItemAdapter,
) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        //当 fromUser 为 true 时，表示由用户触发了进度条的拖动。
        if (fromUser) {
            // seekBarBig is visible only between touch start and stop, so this ignores moves
            // outside a drag.
            if (vh.binding.seekBarBig.visibility == View.VISIBLE) {
                vh.binding.seekBarBig.progress = progress
                vh.binding.tvCurrentProgress.text = progress.getTimeFormatByMillis()
                //滑动进度回调
                vh.onSeekListener?.invoke(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        val progress: Int = seekBar?.progress ?: 0
        vh.isClearScreenView(true)
        vh.binding.seekBarBig.visibility = View.VISIBLE
        vh.binding.llKeyframes.visibility = View.VISIBLE
        vh.binding.tvCurrentProgress.text = progress.getTimeFormatByMillis()
        //用户开始滑动进度条回调
        vh.onStartTouchSeekListener?.invoke(progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val endProgress: Int = seekBar?.progress ?: 0
        // Progress is in milliseconds, so releasing at 90000 seeks to 90 seconds and syncs the
        // small bar.
        vh.binding.seekBar.progress = endProgress
        vh.mainPlayer?.exoPlayer?.seekTo(endProgress.toLong())
        // Restores the adapter's full-screen state rather than always showing the views again.
        vh.isClearScreenView(adapter.isFullScreenShow)
        vh.binding.seekBarBig.visibility = View.GONE
        vh.binding.llKeyframes.visibility = View.GONE
        vh.binding.KeyframesCardview.visibility = View.GONE
        vh.binding.imgKeyframes.visibility = View.GONE
    }
}
