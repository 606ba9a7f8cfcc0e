package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * The Anycons vote: the votes the user sent (kept in preferences, where the voting tip reads them)
 * and the state of the voting tip, PENDING until the user accepts or dismisses it.
 */
class VotingRepositoryImpl(val prefs: SharedPreferences) {
    val tipState = MutableStateFlow(Decision.PENDING)

    /** Stores the selected items' names as this device's votes. */
    fun submitVotes(items: List<Any>, continuation: Continuation<*>): Any? {
        prefs.edit().putString(VOTES_KEY, items.joinToString(",")).apply()
        return Unit
    }

    companion object {
        const val VOTES_KEY = "dralalio.launcher.key.ANYCON_VOTING_VOTES"
    }
}
