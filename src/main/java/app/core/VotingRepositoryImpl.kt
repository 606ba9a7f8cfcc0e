package app.core

import android.content.SharedPreferences
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.Unit

/**
 * The Anycons vote: the vote that the backend offers (GET endpointConfig.address: how many Anycons, when it ends),
 * loaded in [scope] at the start and again when the remote settings arrive; the votes the user sent (kept in
 * preferences, where the voting tip reads them) and the state of the voting tip, PENDING until the user accepts or
 * dismisses it; the results that a VotingResultsRequest fetches from endpointConfig. The voting tips hold it as their
 * VotingRepository / VotingLoader, which reads the remote settings from [settings]; the voting tip checks again (its
 * onComplete, [listeners]) once a load has brought a vote.
 */
class VotingRepositoryImpl(
    prefs: SharedPreferences,
    val endpointConfig: VotingEndpoint,
    private val scope: CoroutineScope,
) : VotingRepository(prefs), CompletionListener {
    val tipState = MutableStateFlow(Decision.PENDING)

    /** Where the results request runs, one request after another. */
    val workQueue = WorkQueue()

    /** The vote's results as the backend last sent them (its answer's text), null until a request succeeds. */
    val results = MutableStateFlow<String?>(null)

    /** How many Anycons the vote offered: none until a load succeeds. */
    @Volatile
    private var anycons = 0L

    /** When the vote ends, in epoch milliseconds: 0 until a load succeeds. */
    @Volatile
    var endsAtMillis = 0L

    /** The time left until the vote ends (the vote screen's days left), never less than none. */
    override fun getPeriodMillis(): Long = maxOf(0L, endsAtMillis - System.currentTimeMillis())

    /** Who checks the vote again once a load has brought one (the voting tip). */
    val listeners = ArrayList<CompletionListener>()

    /** The results as the backend last sent them: none until a request succeeds, then its answer. */
    override fun getEntries(): List<Any?> = listOfNotNull(results.value)

    /** How many Anycons the vote offers, as the backend last answered. */
    override fun getAnyconCount(): Long = anycons

    /**
     * The store's load as its frame VotingLoadContinuation runs it: the vote is downloaded from the frame's request URL
     * (owner) in its language (tag) and held. The first call starts it with the frame as its completion; the frame
     * re-enters here, its state's sign bit set, with the outcome, which this returns or throws (HttpException when the
     * backend refuses, another ServerConnectionException when it can't be reached or read).
     */
    override fun load(argument: Any?, continuation: Continuation2?): Any? {
        if (continuation is VotingLoadContinuation && continuation.state and Int.MIN_VALUE != 0) {
            continuation.state -= Int.MIN_VALUE
            ResultChecks.throwOnFailure(continuation.`final$result`)
            return continuation.`final$result`
        }
        val frame = VotingLoadContinuation(this, continuation)
        frame.owner = endpointConfig.address
        frame.tag = endpointConfig.locale.toLanguageTag()
        val download: suspend () -> Any? = { download(frame.owner, frame.tag) }
        return download.startCoroutineUninterceptedOrReturn(frame)
    }

    private suspend fun download(address: ApiClient, language: String) {
        val request = HttpRequest(address)
            .header("Accept-Language", language)
            .header("X-Installation-ID", endpointConfig.installation)
        val vote = withContext(Dispatchers.IO) { endpointConfig.client.execute<AnyconVote>(request) }
        endsAtMillis = vote.endsAt
        anycons = vote.anycons
    }

    /**
     * Loads the vote in the store's scope; once it is held, the [listeners] check it again on the main thread. A
     * refused or failed load leaves the store as it was.
     */
    fun refresh() {
        scope.launch {
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { load(null, SuspendLambdaBase.ContinuationAdapter.of(it)) }
            } catch (e: ServerConnectionException) {
                return@launch
            }
            withContext(Dispatchers.Main) { listeners.forEach { it.onComplete() } }
        }
    }

    /** The remote settings arrived: the vote is loaded again. */
    override fun onComplete() {
        refresh()
    }

    /**
     * The voting tip's question (DatabaseTask 19), asked from its card's Learn more: the tip's state is PENDING again
     * until the answer, Vote ACCEPTED, Dismiss DISMISSED, Back or outside IGNORED.
     */
    fun askTip() {
        tipState.value = Decision.PENDING
        scope.launch {
            tipState.value = when (DialogDispatcher().awaitResult(DatabaseTask(19)).button) {
                ButtonType.POSITIVE -> Decision.ACCEPTED
                ButtonType.NEGATIVE -> Decision.DISMISSED
                else -> Decision.IGNORED
            }
        }
    }

    /** Stores the selected items' names as this device's votes. */
    fun submitVotes(items: List<Any>, continuation: Continuation<*>): Any? {
        prefs.edit().putString(VOTES_KEY, items.joinToString(",")).apply()
        return Unit
    }

    companion object {
        const val VOTES_KEY = "dralalio.launcher.key.ANYCON_VOTING_VOTES"
    }
}

/** The backend's answer to the vote's GET: how many Anycons it offers and when it ends (epoch milliseconds). */
@Serializable
private class AnyconVote(val anycons: Long, val endsAt: Long)
