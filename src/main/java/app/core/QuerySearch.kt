package app.core

import kotlin.coroutines.Continuation

/** Searches for a query; a compiled suspend call answering the ValueStream of its results. */
interface QuerySearch {
    fun search(query: String?, continuation: Continuation<*>): Any?
}
