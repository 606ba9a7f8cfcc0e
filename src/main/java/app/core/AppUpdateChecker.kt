/*
 * Shows an update prompt only when a remote flag is on, a stored dismissed version isn't 1619 and
 * a main-thread check passes. It then fetches update info and, for an available update at least 30
 * days stale, registers an event-bus handler that starts the update flow. That flow launches the
 * info's pending intent from the current activity under request code 5408 and suspends until the
 * matching activity result arrives. It then maps the result code to an UpdateResult. Fetching and
 * the flow share one lazily created update manager.
 */
package app.core

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.IntentSender
import android.content.SharedPreferences

import com.google.android.play.core.install.InstallException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppUpdateChecker(
    val properties: RemoteConfig,
    val eventBus: EventBus,
    val context: Context,
    val scope: CoroutineScope,
    val updateManagerLazy: ActivityProvider,
    default: SharedPreferences
) {
    /**
     * Built on first access without locking; startUpdateFlow and fetchUpdateInfo both read it.
     */
    val appUpdateManagerLazy = lazy(LazyThreadSafetyMode.NONE) { UpdateManager(context) }

    /**
     * Read from the preferences under this key, 0 when unset.
     */
    val dismissedAppVersion: Int by StringUtil.getInt(default, "dralalio.launcher.key.UPDATE_TIP_DISMISSED", 0)

    companion object {}

    suspend fun startUpdateFlow(updateInfo: UpdateInfo?): UpdateResult {
        val activity: Activity = ActivityTracker.currentActivity() ?: return UpdateResult.FAILED_UPDATE
        try {
            // creates the update manager if it isn't there yet
            appUpdateManagerLazy.value
            if (updateInfo != null) {
                val intent: PendingIntent? = updateInfo.updateIntent
                if (intent != null && !updateInfo.used) {
                    // Marked before launching, so one UpdateInfo launches its intent at most once.
                    updateInfo.used = true
                    activity.startIntentSenderForResult(intent.intentSender, 5408, null, 0, 0, 0, null)
                }
            }
        } catch (exc: IntentSender.SendIntentException) {
            ErrorLogger.report(exc)
            return UpdateResult.FAILED_UPDATE
        }

        // Awaited with the same request code passed to startIntentSenderForResult; a null result
        // ends in FAILED_UPDATE.
        val result: ActivityResultEvent? = (updateManagerLazy as ActivityResultTracker).awaitResult(5408)
        if (result != null) {
            when (val code = result.resultCode) {
                -1 -> return UpdateResult.ACCEPT_UPDATE
                0 -> return UpdateResult.DISMISS_UPDATE
                // Code 1 falls through to FAILED_UPDATE.
                1 -> {}
                else -> Checks.unexpectedValue(code)
            }
        }
        return UpdateResult.FAILED_UPDATE
    }

    suspend fun showUpdateTipIfNeeded() {
        val showUpdateTip: Any? = properties.getBoolean("allow_showing_update_tip")
        if (showUpdateTip != true) {
            return
        }

        if (dismissedAppVersion == 1619) {
            return
        }

        // canShowUpdateTip runs on the main dispatcher.
        val updateTipShown: Boolean = withContext(Dispatchers.Main) { canShowUpdateTip(context) }
        if (!updateTipShown) {
            return
        }

        val updateInfo: UpdateInfo? = fetchUpdateInfo()
        // 2 marks an available update
        if (updateInfo != null && updateInfo.availability == 2) {
            val stalenessDays: Int? = updateInfo.stalenessDays
            // For example, 29 days stale registers nothing, while 30 registers the handler.
            if (stalenessDays != null && stalenessDays >= 30) {
                eventBus.updateSubscription(MessageKey.NEW_UPDATE_AVAILABLE) { scope.launch { startUpdateFlow(updateInfo) } }
            }
        }
    }

    suspend fun fetchUpdateInfo(): UpdateInfo? {
        return try {
            val manager = appUpdateManagerLazy.value
            manager.requestUpdateInfo()
        } catch (exc: InstallException) {
            null
        } catch (exc: Exception) {
            ErrorLogger.report(exc)
            null
        }
    }
}
