package app.core

import kotlinx.coroutines.flow.FlowCollector

/** The collector of a relay's events; kind 14 hands each to the relay with the collecting scope. */
class EventHandler(val kind: Int, val relay: EventRelay, val scope: TaskScope?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        relay.onEvent.invoke(value, scope)
    }
}
