package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/** The flow that ItemsSuspendLambda 0 hands its items to: kotlinx's FlowCollector. */
typealias ItemsScope = FlowCollector<Any?>

/** The channel that ItemsSuspendLambda 1 sends its items into: kotlinx's SendChannel. */
typealias ItemsChannel = SendChannel<Any?>

/** send as the compiled frames call it, with their continuation. */
fun ItemsChannel.send(element: Any?, continuation: Continuation<*>): Any? {
    @Suppress("UNCHECKED_CAST")
    return suspend { send(element) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
