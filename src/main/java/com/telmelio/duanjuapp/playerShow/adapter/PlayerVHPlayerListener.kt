/*
 * Reacts to a view holder's main player. When the player becomes ready, it reads the duration to
 * set the valid-view threshold, the range of both seek bars and the duration label; when playback
 * ends, it stops the progress updater. On a player error, while the holder still has retries, it
 * releases the player, drops it from the fragment's player list, then builds, prepares and
 * registers a new one from the episode id and play URL.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.telmelio.duanjuapp.playerShow.controller.ValidViewsUtil
import com.telmelio.duanjuapp.playerShow.controller.safePrepare
import com.telmelio.duanjuapp.utils.getTimeFormatByMillis

class PlayerVHPlayerListener(private val vh: NewEpisodePlayerItemAdapter.PlayerVH,private val adapter: NewEpisodePlayerItemAdapter):
    Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_READY -> {
                if (vh.mainPlayer != null) {
                    vh.durationLength = when {
                        vh.mainPlayer?.exoPlayer != null -> vh.mainPlayer?.exoPlayer?.duration?.toInt() ?: 0
                        else -> 0
                    }
                    // A threshold is computed only for a positive duration, and validViewsDuration
                    // is written only when it differs.
                    if (vh.durationLength > 0) {
                        val standard = ValidViewsUtil.getValidViewsStandard(vh.durationLength)
                        if (vh.validViewsDuration != standard) {
                            vh.validViewsDuration = standard
                        }
                    }
                    // Both seek bars use milliseconds, so their progress maps directly to playback
                    // position.
                    vh.binding.seekBar.max = vh.durationLength
                    vh.binding.seekBarBig.max = vh.durationLength
                    vh.binding.tvDuration.text =
                        "/" + vh.durationLength.getTimeFormatByMillis()
                }
            }

            Player.STATE_ENDED -> {
                vh.stopProgressUpdater()
            }
        }
    }
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Log.e(adapter.TAG, "onPlayerError: adapter 监听到主播放器" + vh.currentPosition + " 出错")
        // Release the failed player and rebuild it, as long as retries remain
        if (vh.tryCount> 0) {
            try {
                vh.mainPlayer?.exoPlayer?.release()
                vh.mainPlayer?.exoPlayer = null
                // The fragment's list must not keep a released player, so it is removed before the
                // replacement is added.
                adapter.playerShowFragment.playerList.remove(vh.mainPlayer)
                vh.mainPlayer = null
            } catch (e: Exception) {
            } finally {
                // A new player is built only when both episodeId and playUrl are set; otherwise
                // mainPlayer stays null.
                vh.episodeId?.let {
                    vh.playUrl?.let { it1 ->
                        vh.mainPlayer = adapter.mainPlayerManager.createPlayerPlus(
                            it, it1
                        )
                        vh.mainPlayer?.exoPlayer?.safePrepare()
                        adapter.playerShowFragment.playerList.add(vh.mainPlayer!!)
                        Log.e(adapter.TAG, "onPlayerError: 报错后重新初始化 " + vh.currentPosition)
                    }
                }
                // The count drops in finally, so each error spends one retry even if the release
                // throws; at zero, errors are only logged.
                vh.tryCount -= 1
            }
        }
    }
}
