package app.core

/** What runs a refresh: the handler told of its failures. */
class RefreshOwner(val errorSink: ErrorHandler?) {
    /** What is refreshed on request (LauncherWorker 8). */
    @JvmField
    var refresher: Refresher? = null
}
