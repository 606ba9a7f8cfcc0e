package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Holds a player item's player for as long as the item's scope lives, and releases it when the
 * scope ends (kind 3). completion is what the caller builds it with (none).
 */
class ViewLambdaGroup(
    private val holder: PlayerViewHolder,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            awaitCancellation()
        } finally {
            holder.playerController.release()
        }
    }
}
