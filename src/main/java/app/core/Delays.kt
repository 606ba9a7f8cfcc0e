package app.core

import kotlin.coroutines.Continuation
import kotlin.time.Duration

/** kotlinx.coroutines' delay for the frames that pass their continuation. */
object Delays {

    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { kotlinx.coroutines.delay(millis) }

    @JvmStatic
    fun delay(duration: Duration, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { kotlinx.coroutines.delay(duration) }

    @JvmStatic
    fun delayFor(millis: Long, continuation: Continuation<*>): Any? = delay(millis, continuation)

    @JvmStatic
    fun delayFor(duration: Duration, continuation: Continuation<*>): Any? = delay(duration, continuation)
}
