package app.core

import kotlin.coroutines.Continuation

/** A sync source that a frame waits on until it is ready; it is ready once [markReady] was called. */
class SyncSourceImpl {
    private val ready = kotlinx.coroutines.CompletableDeferred<kotlin.Unit>()

    fun markReady() {
        ready.complete(kotlin.Unit)
    }

    fun awaitReady(continuation: Continuation<Any?>): Any? = ready.await(continuation)
}
