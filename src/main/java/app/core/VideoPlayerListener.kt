package app.core

import android.view.View
import androidx.media3.common.Player

/**
 * Shows the first-start video's surface once the player has drawn its first frame, so that the screen
 * never shows an empty surface. kind is the variant that the caller builds (27: the first-start video).
 */
class VideoPlayerListener(private val kind: Int, private val owner: FirstStartFragment) : Player.Listener {
    override fun onRenderedFirstFrame() {
        owner.surfaceView.visibility = View.VISIBLE
    }
}
