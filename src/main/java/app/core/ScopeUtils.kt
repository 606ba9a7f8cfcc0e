package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.consumeAsFlow

/** kotlinx.coroutines' scope and channel-to-collector helpers for the frames that pass their continuation. */
object ScopeUtils {

    /** Whether the scope's job is still active; a scope without a job counts as active. */
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    /**
     * Emits every element of the channel into the collector until the channel closes; with consume
     * the channel is cancelled when the collector stops early or fails.
     */
    @JvmStatic
    fun emitAllFrom(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean, continuation: Continuation<*>): Any? =
        callSuspending(continuation) {
            collector.emitAll(if (consume) channel.consumeAsFlow() else channel.receiveAsFlow())
        }
}
