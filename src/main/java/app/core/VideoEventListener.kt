package app.core

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Keeps a player item's state machine in step with its player: loading while it buffers, playing
 * once it is ready, ended at the end, and the error when it fails.
 */
class VideoEventListener(private val holder: PlayerViewHolder) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        holder.stateMachine.value = when (playbackState) {
            Player.STATE_READY -> PlayingState
            Player.STATE_ENDED -> EndedState
            else -> ConnectedState
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        holder.stateMachine.value = ErrorState(error)
    }
}
