package app.core

import com.google.android.material.slider.Slider
import dralalio.launcher.ui.LoadingAnimationView

/**
 * Follows the video player's state on the full-screen video (FullScreenVideoFragment): the
 * fragment keeps the state, the loading animation shows while the player loads, and the progress
 * slider takes touches only while a video is ready. completion and kind are what the caller builds
 * it with.
 */
class PlayerStateAction(
    private val fragment: FullScreenVideoFragment,
    private val loadingView: LoadingAnimationView,
    private val slider: Slider,
    private val completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(state: Any?) {
        val playerState = state as ConnectionState
        fragment.playerState = playerState
        if (playerState === ConnectedState) {
            loadingView.fadeIn()
        } else {
            loadingView.fadeOut()
        }
        slider.isEnabled = playerState === PlayingState
    }
}
