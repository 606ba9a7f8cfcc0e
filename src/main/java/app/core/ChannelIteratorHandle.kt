package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ChannelIterator

/**
 * kotlinx.coroutines' ChannelIterator for the frames that pass their continuation: hasNext
 * returns true/false or COROUTINE_SUSPENDED, and resumes the frame with the answer later.
 */
class ChannelIteratorHandle(@JvmField val iterator: ChannelIterator<Any?>) {

    fun hasNext(continuation: Continuation<*>): Any? = callSuspending(continuation) { iterator.hasNext() }

    operator fun next(): Any? = iterator.next()
}
