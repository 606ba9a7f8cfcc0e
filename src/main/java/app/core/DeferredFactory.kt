package app.core

import kotlinx.coroutines.CompletableDeferred

/** kotlinx.coroutines' CompletableDeferred, completed once by whoever holds it. */
object DeferredFactory {

    @JvmStatic
    fun create(): CompletableDeferred<Any?> = CompletableDeferred()
}
