package app.core

/**
 * Maps each change of whether the full-screen video plays to the player's position in
 * milliseconds, for the progress slider (FullScreenVideoFragment). completion is what the caller
 * builds it with.
 */
class PositionMapper(
    private val fragment: FullScreenVideoFragment,
    private val completion: Any?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(playing: Any?): Any? {
        val player = fragment.player ?: return 0L
        return player.exoPlayer.currentPosition
    }
}
