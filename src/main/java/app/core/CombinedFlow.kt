package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * kotlinx.coroutines' combine of two flows under the name the app's code builds it by: once both
 * have a value, each new value of either gives transform (a suspend block of the app's, called
 * with the latest value of each and the continuation), whose results are emitted. kind 0 is the
 * two-flow combine, the one all Java and theme-editor callers build.
 */
class CombinedFlow(
    private val first: Flow<*>,
    private val second: Flow<*>,
    private val transform: kotlin.jvm.functions.Function3<*, *, *, *>,
    @JvmField val kind: Int,
) : FlowSource {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(first, second) { a, b -> runTransform(a, b) }.collect(collector)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runTransform(a: Any?, b: Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        (transform as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(a, b, SuspendLambdaBase.ContinuationAdapter.of(continuation))
    }
}
