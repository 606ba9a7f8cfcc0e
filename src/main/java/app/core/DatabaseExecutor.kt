package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the shortcut manager's database operations off the main thread; [opId] names each in the log. They run through
 * the app model's change set (the first commit's shortcut-from-intent case hands the same block an IconPackState:
 * OpcodeTask 13), which the model's UsageTaskRunner (AppSearchController) opens; the container hands it out as
 * xHQhTJmjAzjSkCSD, the key that the shortcut manager's definition resolves for it.
 */
class DatabaseExecutor(val runner: UsageTaskRunner) : xHQhTJmjAzjSkCSD {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(opId: Int, block: (LauncherDatabase) -> T): T = withContext(Dispatchers.IO) {
        AppLog.debug("database operation $opId")
        runner.startPeriodicUpdates(opId) { block(it as LauncherDatabase) } as T
    }
}
