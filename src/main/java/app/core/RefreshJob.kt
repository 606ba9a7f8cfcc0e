package app.core

import kotlin.coroutines.Continuation

/** A refresh to run; a compiled suspend call. */
interface RefreshJob {
    fun execute(continuation: Continuation<*>): Any?
}
