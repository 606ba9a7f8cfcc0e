package app.core

import kotlin.coroutines.Continuation

/** Runs a request's input with its options, from a frame that passes its continuation first. */
fun interface RequestExecutor {
    fun execute(continuation: Continuation<Any?>, input: Any?, options: Any?): Any?
}
