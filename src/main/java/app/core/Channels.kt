package app.core

import kotlinx.coroutines.channels.Channel

/** A channel that buffers up to capacity elements (Int.MAX_VALUE: without bound). */
fun createChannel(capacity: Int): Channel<Any?> = Channel(capacity)
