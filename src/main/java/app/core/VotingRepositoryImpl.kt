package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * The Anycons vote: the votes the user sent (kept in preferences, where the voting tip reads them)
 * and the state of the voting tip, PENDING until the user accepts or dismisses it; the results that a
 * VotingResultsRequest fetches from endpointConfig. The voting tips hold it as their VotingRepository
 * / LoaderHost2, which reads the remote settings from [settings].
 */
class VotingRepositoryImpl(prefs: SharedPreferences, val endpointConfig: VotingEndpoint) : VotingRepository(prefs) {
    val tipState = MutableStateFlow(Decision.PENDING)

    /** Where the results request runs, one request after another. */
    val workQueue = WorkQueue()

    /** The vote's results as the backend last sent them (its answer's text), null until a request succeeds. */
    val results = MutableStateFlow<String?>(null)

    /** The results as the backend last sent them: none until a request succeeds, then its answer. */
    override fun getEntries(): List<Any?> = listOfNotNull(results.value)

    /** How many Anycons the vote has: the results' entries that the store holds. */
    override fun getAnyconCount(): Long = entries.size.toLong()

    /** The store's load: what it already holds, without waiting. */
    override fun load(argument: Any?, continuation: Continuation2?): Any? = entries

    /** Stores the selected items' names as this device's votes. */
    fun submitVotes(items: List<Any>, continuation: Continuation<*>): Any? {
        prefs.edit().putString(VOTES_KEY, items.joinToString(",")).apply()
        return Unit
    }

    companion object {
        const val VOTES_KEY = "dralalio.launcher.key.ANYCON_VOTING_VOTES"
    }
}
