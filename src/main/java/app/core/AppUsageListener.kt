package app.core

/**
 * Hears when the device is in use: the screen going on or off (ScreenMonitor, with the wall clock
 * time and the uptime of the change) and the launcher's session pausing or resuming.
 */
interface AppUsageListener {
    fun dispatch(screenState: ScreenState, time: Long, uptime: Long)

    fun onPause()

    fun onResume()
}
