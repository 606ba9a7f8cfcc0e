package app.core

import kotlin.coroutines.Continuation

/** Fetches a value, from a frame that passes its continuation. */
fun interface FetchSource {
    fun fetch(continuation: Continuation<Any?>): Any?
}
