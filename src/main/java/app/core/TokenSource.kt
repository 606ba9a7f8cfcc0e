package app.core

/**
 * A source of one cancellation token (the location request's): [token] is a ProxyHolder over a task that
 * completes when the token is cancelled. It is the TaskWrapper whose task CancelHandler kind 5 completes
 * on cancellation, and LocationClient refuses a token whose task is already done.
 */
class TokenSource(kind: Int, @Suppress("UNUSED_PARAMETER") flags: Byte) : TaskWrapper(kind, null) {
    init {
        task = ProxyHolder(LoadListener())
    }

    val token: Any?
        get() = task
}
