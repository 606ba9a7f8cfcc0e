package app.core

/**
 * Runs a usage worker's pass (AbstractUsageWorker.start; [interval] is the worker's own number): the pass gets the
 * change set that the worker fills ([IconPackState]) and its result comes back. The app model (AppSearchController,
 * which MostUsedAppsTask reads it back as) runs one pass a call.
 */
interface UsageTaskRunner {
    suspend fun startPeriodicUpdates(interval: Int, process: (IconPackState) -> Any?): Any?
}
