package app.core

import android.view.View
import android.widget.ImageView

/**
 * Shows the pause indicator of the full-screen video while a ready video does not play, from the
 * player's state and whether it plays (FullScreenVideoFragment). completion and kind are what the
 * caller builds it with.
 */
class PauseIndicatorAction(
    private val indicator: ImageView,
    private val completion: Any?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(state: Any?, playing: Any?): Any? {
        val paused = state === PlayingState && playing == false
        indicator.visibility = if (paused) View.VISIBLE else View.GONE
        return kotlin.Unit
    }
}
