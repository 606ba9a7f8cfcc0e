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
        /** How long a refresh waits for the pending work (a guess: no file shows the value). */
        const val REFRESH_TIMEOUT_MILLIS = 5_000L
    }
}
