package app.core

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * The body of one stage of the first-start screen, run each time FirstStartFragment.stage is set (the
 * setter cancels the previous stage's run). PlayerStateCollector moves the stages on the video's state
 * (ready: 3 to 4 and 6 to 5; loading: 4 or 5 to 6; end: 5 to 7), as the intro video's stages do
 * (IntroVideoCoroutine): 2 plays the logo, then starts the video; 3 waits for it to start playing, and
 * falls back after 3 s of loading or at once when it failed; 4 shows the video in place of the logo; 6
 * falls back after 3 s of loading; 7 shows the fallback image and the terms. 1 is the initial stage,
 * which is never switched to; 5 (playing) has nothing to do. completion is what the caller builds it
 * with (none).
 */
class StageCoroutine(
    private val stage: Int,
    private val completion: Any?,
    private val fragment: FirstStartFragment,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (stage) {
            1 -> error("Switching to initial state not allowed")
            2 -> {
                // The video has been loading since the screen was made; it starts once the logo
                // has played.
                fragment.runLogoSequence()
                fragment.videoPlayer.play()
                fragment.stage = 3
            }
            3 -> when (fragment.connectionState) {
                PlayingState -> fragment.stage = 4
                EndedState -> error("Video ended before it was started")
                ConnectedState -> {
                    delay(3.seconds)
                    fragment.stage = 7
                }
                else -> fragment.stage = 7
            }
            4 -> {
                // The surface stays invisible until the video plays; the logo makes way for it. The
                // video's own events bring in the captions and the terms (VideoPlayerListener).
                fragment.hideLogo()
                fragment.surfaceView.visibility = View.VISIBLE
            }
            6 -> {
                delay(3.seconds)
                fragment.stage = 7
            }
            7 -> fragment.switchToFallbackVideo()
        }
    }
}
