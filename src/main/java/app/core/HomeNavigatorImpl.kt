package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/** The home navigator: [homeEntered] completes when the user next enters the home page ([onHomeEntered]). */
class HomeNavigatorImpl {
    @JvmField val homeEntered = CompletableDeferred<kotlin.Unit>()

    fun onHomeEntered() {
        homeEntered.complete(kotlin.Unit)
    }
}

/** Waits for the deferred value from a frame that passes its continuation. */
fun Deferred<*>.await(continuation: Continuation<*>): Any? = callSuspending(continuation) { await() }
