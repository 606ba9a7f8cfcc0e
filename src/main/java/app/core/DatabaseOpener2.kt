package app.core

import android.content.Context
import dralalio.launcher.savesystem.Database
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Suspends until the factory has opened the database, then hands it over wrapped in a holder.
 */
internal suspend fun openDatabase(context: Context): DatabaseHolder {
    val database: Database = DatabaseFactory(context = context).open()
    return DatabaseHolder(database = database)
}

// Gives up after one second and reports false when the suggester has not answered by then.
internal suspend fun runSuggester(context: Context): Boolean {
    return withTimeoutOrNull(
        timeout = 1.seconds
    ) {
        // The timeout cancels this block, and the check only stops early if it suspends or checks
        // cancellation.
        CoroutineLauncher.withContext(EmptyCoroutineContext, AutoStartSuggester(0, context, null)) as Boolean
    } ?: false
}
