package app.core

import kotlin.coroutines.Continuation

/** Loads what a key names (null for none), from a frame that passes its continuation. */
fun interface KeyLoader {
    fun load(key: Any?, continuation: Continuation<Any?>): Any?
}
