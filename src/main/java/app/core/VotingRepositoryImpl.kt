package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * The Anycons vote: the votes the user sent (kept in preferences, where the voting tip reads them)
 * and the state of the voting tip, PENDING until the user accepts or dismisses it; the results that a
 * VotingResultsRequest fetches from endpointConfig.
 */
class VotingRepositoryImpl(val prefs: SharedPreferences, val endpointConfig: VotingEndpoint) {
    val tipState = MutableStateFlow(Decision.PENDING)

    /** Where the results request runs, one request after another. */
    val workQueue = WorkQueue()

    /** The vote's results as the backend last sent them (its answer's text), null until a request succeeds. */
    val results = MutableStateFlow<String?>(null)

    /** Stores the selected items' names as this device's votes. */
    fun submitVotes(items: List<Any>, continuation: Continuation<*>): Any? {
        prefs.edit().putString(VOTES_KEY, items.joinToString(",")).apply()
        return Unit
    }

    companion object {
        const val VOTES_KEY = "dralalio.launcher.key.ANYCON_VOTING_VOTES"
    }
}
