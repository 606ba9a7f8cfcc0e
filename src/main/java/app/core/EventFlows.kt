package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/** kotlinx's shared flows as ConfigHolder (kind 15) makes them. */
object SharedFlows {
    /** A shared flow: replay, extra buffer, overflow (0 suspend, 1 drop oldest, 2 drop latest). */
    @JvmStatic
    fun create(replay: Int, extraBufferCapacity: Int, overflow: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.entries[overflow])
}

/** How many collectors the shared flow has now, as a flow of that number. */
fun MutableSharedFlow<*>.subscriptions(): StateFlow<Int> = subscriptionCount

/** A flow of upstream's values as the app builds it (kind 5: the subscriber count of ConfigHolder's events). */
class SourceFlow(@JvmField val kind: Int, private val upstream: Flow<*>) : FlowSource {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(it) }
    }
}

/**
 * What ConfigHolder (kind 15) does with each subscriber count of its events (kind 6). No file shows an action
 * on the event target for it: nothing is done.
 */
class EventLambda(private val holder: ConfigHolder, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? = kotlin.Unit
}

/** The predicate of ConfigHolder's invokeSuspend: the value is true. */
class PredicateLambda(private val arity: Int, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? = value == true
}
