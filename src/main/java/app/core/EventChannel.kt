package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A channel of events read by frames that pass their continuation: kotlinx.coroutines'
 * ReceiveChannel, whose suspending receive and hasNext return COROUTINE_SUSPENDED until an
 * element comes.
 */
class EventChannel(@JvmField val channel: ReceiveChannel<Any?>) {

    fun receive(continuation: Continuation<*>): Any? = callSuspending(continuation) { channel.receive() }

    fun tryReceive(): ChannelResult<Any?> = channel.tryReceive()

    operator fun iterator(): ChannelIteratorHandle = ChannelIteratorHandle(channel.iterator())
}
