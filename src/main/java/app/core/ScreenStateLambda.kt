/*
 * Shows a screen request through the tracker and suspends until the request's content callback
 * reports a ButtonType, returning NEUTRAL if no answer arrives before the tracker's timeout.
 */
package app.core

import kotlin.Unit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

private class ScreenStateLambda(
    private val stateFlow: ScreenTracker,
    private val dispatcher: ScreenType,
    private val content: ((ButtonType) -> Unit) -> Unit,
) {

    suspend operator fun invoke(): ButtonType {
        // No answer within the timeout counts as NEUTRAL
        return withTimeoutOrNull(ScreenTracker.timeoutMillis) {
            suspendCancellableCoroutine<ButtonType> { continuation ->
                val request = ScreenRequest(stateFlow.screenState) { content { continuation.resume(it) } }
                request.enabled = false
                // Removing the request on cancellation, which includes the timeout cancelling this
                // block, keeps an unanswered screen from staying in the tracker.
                continuation.invokeOnCancellation { stateFlow.removeScreenState(request) }
                stateFlow.swapScreenState(request, dispatcher)
            }
        } ?: ButtonType.NEUTRAL
    }
}
