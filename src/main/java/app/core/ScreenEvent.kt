package app.core

/**
 * Screen events of the analytics log. Its companion is the receiver that callers hand to the
 * event helpers (Analytics2, EventLogger), as AnalyticsEvent.Companion is for the others.
 */
class ScreenEvent {
    companion object : Analytics2()
}
