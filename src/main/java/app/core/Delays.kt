package app.core

import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.toDuration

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

    /**
     * The whole milliseconds that a delay of duration waits, rounded up (as kotlinx.coroutines
     * counts it); 0 for a duration that is not positive.
     */
    @JvmStatic
    fun toDelayMillis(duration: Duration): Long =
        if (duration.isPositive()) (duration + 999_999L.toDuration(kotlin.time.DurationUnit.NANOSECONDS)).inWholeMilliseconds else 0L
}

/** Delays under the name that some frames use. */
typealias DelayHelpers = Delays
