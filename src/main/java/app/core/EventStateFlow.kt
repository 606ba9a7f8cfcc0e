package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects a kotlinx.coroutines state flow of events into a collector, for frames that pass their continuation. */
object EventStateFlow {

    @JvmStatic
    fun collectFrom(flow: Flow<Any?>, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        SharedStream.collect(flow, collector, continuation)
}
