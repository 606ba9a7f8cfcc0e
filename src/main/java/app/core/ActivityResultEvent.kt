package app.core

/** The update flow's name for an activity result. */
typealias ActivityResultEvent = LaunchResult
