package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the shortcut manager's database operations off the main thread; [opId] names each in the log. */
class DatabaseExecutor(val database: LauncherDatabase) {
    suspend fun <T> execute(opId: Int, block: (LauncherDatabase) -> T): T = withContext(Dispatchers.IO) {
        AppLog.debug("database operation $opId")
        block(database)
    }
}
