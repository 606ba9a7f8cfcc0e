package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * kotlinx.coroutines' flows as the app's own streams (Scope, ValueMapper) meet them (SuspendBlock2).
 */

/** A flow whose values a stream of the app's passes on: kotlinx's Flow. */
typealias UpstreamFlow = Flow<Any?>

/** Hands value to the mapper and waits until it has taken it. */
suspend fun ValueMapper.map(value: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> map(value, continuation.asContinuation2()) }

/**
 * Collects a kotlinx flow into a stream's mapper: each value is handed on in turn. kind tells which flow it
 * collects (SuspendBlock2: 0 an upstream flow, 4 a shared flow, 5 an Observer); each is handed on alike.
 */
class CollectorWrapper(private val mapper: ValueMapper, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        mapper.map(value)
    }
}

/**
 * kotlinx's flowOn for a stream of the app's: what [upstream] makes runs in [context] (ObservableFactory's catalog on the
 * IO threads), while its values reach the collector in the collector's own context.
 */
fun flowOn(upstream: Scope, context: CoroutineContext): Scope {
    val flow = flow<Any?> {
        val collector = this
        upstream.invoke(ValueMapper { value, next -> suspend { collector.emit(value) }.startCoroutineUninterceptedOrReturn(next) })
    }.flowOn(context)
    return object : Scope {
        override suspend fun invoke(mapper: ValueMapper) {
            flow.collect(CollectorWrapper(mapper, 0))
        }
    }
}
