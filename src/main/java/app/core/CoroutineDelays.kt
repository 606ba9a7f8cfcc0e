package app.core

import kotlin.coroutines.Continuation
import kotlin.time.Duration

/** kotlinx.coroutines' delay for the frames that pass their continuation (see Delays). */
object CoroutineDelays {

    @JvmStatic
    fun delay(duration: Duration, continuation: Continuation<Any?>): Any? = Delays.delay(duration, continuation)

    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<Any?>): Any? = Delays.delay(millis, continuation)
}
