package app.core

import kotlin.coroutines.Continuation

/**
 * Where a signal is emitted to, from a frame that passes its continuation (LauncherActionCoroutine3 9; a flow
 * collector's emit). EventSink is the app's other sink, told of events with onEvent.
 */
interface SignalSink {
    fun emit(signal: Any?, continuation: Continuation<Any?>): Any?
}
