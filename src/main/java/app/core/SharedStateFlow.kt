package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collecting a flow as the compiled frames do, with their own continuation. */
object SharedStateFlow {

    /** Hands each value of flow to collector: the end of the flow, or COROUTINE_SUSPENDED with the frame resumed later. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collect(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

    /** collect under the name that HomeLaunchCoroutine calls it by (EventStream.collectAll). */
    @JvmStatic
    fun collectAll(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
        collect(flow, collector, continuation)
}
