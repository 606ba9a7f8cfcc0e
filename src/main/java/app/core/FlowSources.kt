package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Collects a FlowSource into a collector, for frames that pass their continuation (LauncherSuspendLambda3). */
fun FlowSource.collect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { collect(collector) }
