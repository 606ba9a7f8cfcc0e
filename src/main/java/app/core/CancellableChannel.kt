package app.core

/** A channel that a consumer cancels when it stops: kotlinx.coroutines' ReceiveChannel. */
typealias CancellableChannel = kotlinx.coroutines.channels.ReceiveChannel<Any?>
