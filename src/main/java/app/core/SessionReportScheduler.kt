package app.core

/**
 * Schedules the attribution's first-session report (EnqueueSessionReportContinuation) on the app's [workScheduler],
 * and loads the store link through [storeLinkProvider]. No file shows who makes it.
 */
class SessionReportScheduler(
    @JvmField val workScheduler: BackgroundWorkScheduler,
    @JvmField val storeLinkProvider: StoreLinkProvider,
)

/** Loads the link to this app's store listing (SessionReportScheduler.loadStoreLinkBlock); no file shows a source. */
fun interface StoreLinkProvider {
    suspend fun loadStoreLink(): Any?
}
