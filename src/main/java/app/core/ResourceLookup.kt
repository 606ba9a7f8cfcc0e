package app.core

import kotlin.coroutines.Continuation

/** Finds the resource of a key; a compiled suspend call answering a ResolvedResource or null. */
interface ResourceLookup {
    fun resolve(key: String?, continuation: Continuation<*>): Any?
}
