package app.core

/**
 * Moves the first-start screen through its video stages as the player's state changes (the stage
 * numbers that FirstStartFragment's stage coroutine runs): playing moves 3 to 4 and 6 to 5, loading moves
 * 4 or 5 to 6, and the end of the video moves 5 to 7 unless the terms are already shown, when the player
 * is set back to 18 s and released. Every state is recorded as the fragment's connectionState. completion
 * and kind are what the caller builds it with (none, 1: the first-start video).
 */
class PlayerStateCollector(
    private val fragment: FirstStartFragment,
    private val completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> kotlin.Unit {
    override suspend fun invoke(state: Any?) {
        fragment.connectionState = state as ConnectionState
        val stage = fragment.stage
        if (state == PlayingState && stage == 3) {
            fragment.stage = 4
        } else if (state == PlayingState && stage == 6) {
            fragment.stage = 5
        } else if (state == ConnectedState && (stage == 5 || stage == 4)) {
            fragment.stage = 6
        } else if (state == EndedState && stage == 5) {
            if (fragment.termsVisible) {
                // The stage stays at 5.
                fragment.videoPlayer.exoPlayer.seekTo(18_000L)
                fragment.videoPlayer.release()
            } else {
                fragment.stage = 7
            }
        }
    }
}
