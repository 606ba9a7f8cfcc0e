package app.core

import kotlin.coroutines.Continuation

/** A stream of values handed to a collector, as compiled code collects a flow. */
interface ValueStream {
    fun collect(collector: ValueCollector, continuation: Continuation<*>): Any?
}
