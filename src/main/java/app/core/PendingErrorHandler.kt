package app.core

import kotlin.coroutines.Continuation

/** Handles the error a screen has pending, from a frame that passes its continuation. */
fun interface PendingErrorHandler {
    fun handle(continuation: Continuation<Any?>): Any?
}
