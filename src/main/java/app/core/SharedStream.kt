package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects a kotlinx.coroutines flow (a shared or state flow) into a collector, for frames that pass their continuation. */
object SharedStream {

    @JvmStatic
    fun collect(stream: Flow<Any?>, collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { stream.collect(collector) }
}
