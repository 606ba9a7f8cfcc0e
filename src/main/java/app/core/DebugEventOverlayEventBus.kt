package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries debug events to the overlay. Events emitted while nobody collects are dropped once the
 * buffer is full.
 */
class DebugEventOverlayEventBus {
    private val events = MutableSharedFlow<DebugEvent>(extraBufferCapacity = 64)

    val eventFlow: Flow<DebugEvent> = events.asSharedFlow()

    fun emitDebugEvent(event: () -> DebugEvent) {
        events.tryEmit(event())
    }
}
