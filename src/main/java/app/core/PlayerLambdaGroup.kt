package app.core

import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope

/**
 * A player item's animations, run on each state of its player (kind 15): the loading animation
 * shows while it loads, the content is revealed once it plays, an error is shown when it fails, and
 * the content fades out at the end. completion is what the caller builds it with (none).
 */
class PlayerLambdaGroup(
    private val holder: PlayerViewHolder,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.stateMachine.collect { state ->
            when (state) {
                ConnectedState -> {
                    holder.loadingAnimation.animate().alpha(1f).setDuration(250L)
                    holder.loadingAnimation.playAnimation()
                }
                PlayingState -> {
                    PlayerViewHolder.hideLoading(holder)
                    PlayerViewHolder.revealContent(holder)
                }
                EndedState -> PlayerViewHolder.hideContent(holder)
                is ErrorState, is SourceErrorState, is PlaybackErrorState -> {
                    PlayerViewHolder.hideLoading(holder)
                    PlayerViewHolder.showError(
                        holder,
                        R.drawable.ic_ip_cat_cloud_storage,
                        holder.context.getString(R.string.error_no_network_description),
                    )
                }
                else -> {}
            }
        }
    }
}
