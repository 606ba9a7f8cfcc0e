package app.core

import android.animation.Animator
import android.view.View
import android.widget.TextView

/**
 * The screen that plays the intro video (FirstStartFragment), as the intro's stages drive it (IntroVideoCoroutine, kind
 * 4): it moves to a stage by its code (IntroStates), waits for the video to be ready or to end,
 * reports the player's state, and holds the end screen, its scrim, the caption and the end screen's
 * animator.
 */
interface IntroVideoController {
    val playerState: IntroPlayerState
    val endScreen: View
    val endScreenScrim: View
    val caption: TextView
    val endScreenAnimator: Animator

    fun moveTo(code: Int)

    suspend fun awaitVideoReady()

    suspend fun awaitPlaybackEnd()

    suspend fun finishIntro()
}
