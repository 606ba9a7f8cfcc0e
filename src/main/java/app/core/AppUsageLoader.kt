/*
 * Loads app usage, and when a fetch fails without usage access, asks for that access once and
 * retries. loadUsage returns the first fetch result, a failure, or success with null when access
 * is refused. loadAppUsage queries the current user's usage on the IO dispatcher and passes it to
 * the store. storeUsage saves everything and reports UnknownAppUseException or SQLException
 * instead of throwing them.
 */
package app.core

import android.database.SQLException
import android.os.UserHandle
import dralalio.launcher.usage.stats.UnknownAppUseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppUsageLoader(
    val config: PermissionKey,
    val store: BatchSettings,
    val userProvider: FontQuery,
    val usageFetcher: AccessibilityNode,
    val dataLoader: UpdateChecker,
    val errorReporter: AnimationConfig,
    val scopeProvider: UsageAccessRequester
) : UsageRepository {
    suspend fun loadUsage(req: UsageRequest, users: Set<String>): Result<List<*>?> {
        val usage = dataLoader.fetch(req, users)
        val error = usage.exceptionOrNull() ?: return usage
        val accessError = error as UnknownAppUseException
        // When access is already held, a retry would not help, so the error is returned unchanged.
        if (config.hasUsageStatsAccess()) {
            return Result.failure(accessError)
        }

        // Without usage access, ask for it once and retry only if it was granted.
        val checker = scopeProvider.permissions
        val onResult = AccessRequestCallback(0)
        val granted = if (checker.hasUsageStatsAccess()) {
            true
        } else {
            // The request runs on the main thread, and its Boolean result decides whether to
            // retry.
            withContext(Dispatchers.Main) { checker.requestUsageStatsAccess(onResult) }
        }
        if (!granted) {
            return Result.success(null)
        }

        val retried = dataLoader.fetch(req, users)
        val retryError = retried.exceptionOrNull() ?: return retried
        // A second failure is returned without asking for access again.
        return Result.failure(retryError as UnknownAppUseException)
    }

    suspend fun loadAppUsage(req: UsageRequest) {
        val user: UserHandle = userProvider.myHandle
        // A null result from the query ends the call and leaves the store unchanged.
        val usage = withContext(Dispatchers.IO) { usageFetcher.queryUsage(req, user) } ?: return
        store.update(UsageListUpdate(usage, 2))
    }

    suspend fun storeUsage() {
        try {
            dataLoader.storeAll()
        } catch (e: UnknownAppUseException) {
            errorReporter.report(e)
        } catch (e: SQLException) {
            errorReporter.report(e)
        }
    }
}
