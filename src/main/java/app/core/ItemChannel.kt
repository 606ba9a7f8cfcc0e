package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

/** A channel of items that workers take from. */
class ItemChannel(val channel: Channel<Any?>) {
    companion object {
        /** The next item, as a compiled suspend call (COROUTINE_SUSPENDED while none is there). */
        @JvmStatic
        fun receive(channel: ItemChannel, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { channel.channel.receive() }
    }
}
