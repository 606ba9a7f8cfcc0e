package app.core

/**
 * Told when a piece of work starts and, through CompletionListener, when it completes. It watches an ObserverHost
 * as a HostObserver does: being attached is its start, a refresh of the host its completion.
 */
interface StartCompleteListener : CompletionListener, HostObserver {
    fun onStart()

    override fun onAttach() {
        onStart()
    }

    override fun onRefresh() {
        onComplete()
    }
}
