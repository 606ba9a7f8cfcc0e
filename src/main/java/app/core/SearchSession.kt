package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * One web search of the search screen: the [query] typed, the [scope] its work runs in, the [pendingWork] still
 * running for it and the [results] it refreshes once that work is done (TileUpdateContinuation waits at most
 * [REFRESH_TIMEOUT_MILLIS]; ActionDispatcher3 does so after a connection error).
 */
class SearchSession(
    @JvmField val query: String,
    @JvmField val scope: CoroutineScope,
    @JvmField val pendingWork: Job,
    @JvmField val results: Refreshable2,
) {
    companion object {
        /**
         * The session's suspend step that SuspendStateMachine re-enters with two strings; no file shows its body (a
         * guess, BRIEF decision 5): it ends at once with Unit, so the frame is never suspended.
         */
        @JvmStatic
        fun invoke(session: SearchSession, first: String?, second: String?, continuation: kotlin.coroutines.Continuation<Any?>): Any? = Unit

        /** How long a refresh waits for the pending work (a guess: no file shows the value). */
        const val REFRESH_TIMEOUT_MILLIS = 5_000L
    }
}
