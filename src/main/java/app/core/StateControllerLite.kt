package app.core

/** Whether the session state was set (started) and in which mode (active). */
interface StateControllerLite {
    var started: Boolean
    var mode: Boolean
}
