package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's tracked events: [eventFlow] holds the latest one and each tracker collects it. Its companion is
 * the receiver that callers hand to the analytics helpers (Analytics2), as ScreenEvent's is.
 */
class EventTracker {
    companion object : Analytics2() {
        @JvmField
        val eventFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    }
}
