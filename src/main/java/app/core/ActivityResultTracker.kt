package app.core

/** The update flow's name for the launcher's activity-result waiter. */
typealias ActivityResultTracker = ActivityLauncherImpl
