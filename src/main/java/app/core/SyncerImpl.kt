package app.core

import kotlin.coroutines.Continuation
import kotlin.Unit

/** Runs the app's sync job; force asks for a sync even when the last one is recent. */
class SyncerImpl(private val job: suspend (Boolean) -> Unit) {
    fun sync(force: Boolean, continuation: Continuation<*>): Any? = callSuspending(continuation) { job(force) }
}
