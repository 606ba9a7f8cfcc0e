package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * What the usage breaker's tracker is made with (UsageBreakerController hands them to UsageTracker
 * in this order, under these names): the launcher's session, the screen's state, the scope its
 * checks run in, the watched apps, the breaker it asks, the notification dots and the layer events.
 */
class BreakerParams(
    val windowMs: UsageBreakerContext,
    val graceMs: ScreenMonitor,
    val maxTrackMs: CoroutineScope,
    val maxBackoffs: AppsListener,
    val backoffMs: UsageChecker,
    val idleMs: Callbacks,
    val pollMs: EventsListener,
)
