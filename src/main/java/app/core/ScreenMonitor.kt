package app.core

/** The screen's state (on or off) with the listeners that hear it change. */
interface ScreenMonitor {
    val state: ScreenState
    val listeners: ListenerList<AppUsageListener>
}
