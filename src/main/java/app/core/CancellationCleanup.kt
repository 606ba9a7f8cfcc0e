package app.core

/**
 * What runs when a wait is cancelled (kind 0: an activity-result wait): the waiting listener leaves
 * the source's listeners, so a later result no longer reaches it.
 */
class CancellationCleanup(
    private val kind: Int,
    private val source: ActivityResultDispatcher,
    private val listener: ContinuationListener,
) : (Throwable?) -> kotlin.Unit {
    override fun invoke(cause: Throwable?) {
        source.resultListeners.remove(listener)
    }
}
