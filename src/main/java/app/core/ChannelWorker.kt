package app.core

/** One of the workers that take a channel's items to a handler until the shared count runs out (body 27). */
class ChannelWorker(val counter: SharedCounter, val scope: TaskScope, val handler: Any?, val channel: ItemChannel)
