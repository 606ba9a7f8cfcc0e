package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines' onEach under the name the app's code builds it by: each value of upstream
 * goes through action (a suspend block of the app's, called with the value and the continuation)
 * before it is emitted. kind 2 is the onEach step, the one all callers build.
 */
class OnEachFlow(
    private val upstream: Flow<*>,
    private val action: Function2<*, *, *>,
    @JvmField val kind: Int,
) : FlowSource {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            runAction(value)
            collector.emit(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runAction(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        (action as Function2<Any?, Any?, Any?>).invoke(value, SuspendLambdaBase.ContinuationAdapter.of(continuation))
    }
}
