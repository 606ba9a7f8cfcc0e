package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** ActivityResultDispatcher.requests: a hot flow of requests (such as InterceptMode) that dispatch hands on without waiting. */
class RequestRange(replay: Int, extraBufferCapacity: Int) {
    private val flow = MutableSharedFlow<Any?>(replay, extraBufferCapacity)

    fun dispatch(value: Any?) {
        flow.tryEmit(value)
    }
}
