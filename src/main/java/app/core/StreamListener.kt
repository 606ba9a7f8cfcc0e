package app.core

/** Listens to [source]'s stream for as long as its coroutine runs (BackgroundTaskLambda 25); the last value is kept in [last]. */
class StreamListener(@JvmField val source: StreamSource) {
    @JvmField var last: Any? = null
}
