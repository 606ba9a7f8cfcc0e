package app.core

/**
 * Runs a usage worker's pass again every [interval] (AbstractUsageWorker.start): each pass gets the change set that
 * the worker fills ([IconPackState]) and its result comes back. No file shows an implementation.
 */
interface UsageTaskRunner {
    suspend fun startPeriodicUpdates(interval: Int, process: (IconPackState) -> Any?): Any?
}
