/*
 * Saves the user's GDPR consent choices by scheduling a background job that syncs them to a
 * server, and tracks whether the server has confirmed a grant. The confirmation is a boolean
 * stored in the given preferences under a fixed key. persistConsent clears it each time new
 * consent is saved. notifyServerAboutConsentIfGranted sets it again only when the app instance id
 * it receives matches the current analytics id.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import dralalio.launcher.analytics.consent.GdprConsentSyncWorker
import java.util.concurrent.TimeUnit

class GdprConsentManager(
    context: Context,
    preferences: SharedPreferences,
    private val remoteApi: FirebaseAnalyticsWrapper,
) {

    private var serverNotifiedAboutGdprConsentGranted: Boolean by Prefs.getBoolean(
        preferences,
        "dralalio.launcher.key.ANALYTICS_SERVER_NOTIFIED_ABOUT_GDPR_CONSENT_GRANTED",
        false,
    )

    /** Whether the server has recorded the user's GDPR consent grant (AnalyticsConsentManager asks it). */
    val isGdprConsentGiven: Boolean
        get() = serverNotifiedAboutGdprConsentGranted

    private val workManager by lazy {
        WorkManager.getInstance(context)
    }

    suspend fun notifyServerAboutConsentIfGranted(
        appInstanceId: String,
        notifyServer: Boolean,
    ) {
        // When notifyServer is false, the flag is left as it is.
        if (!notifyServer) return
        val googleAnalyticsId = remoteApi.getAppInstanceId().getOrNull()
        // A failed id lookup gives null and never matches, so the flag only turns true for the id
        // the analytics wrapper reports now.
        if (googleAnalyticsId != null && appInstanceId == googleAnalyticsId) {
            Log2.info("Consent grant was recorded to server")
            serverNotifiedAboutGdprConsentGranted = true
        }
    }

    suspend fun persistConsent(
        personalConsentGranted: Boolean,
        marketingConsentGranted: Boolean,
        userMarkedAsGdprOverride: Boolean,
    ) {
        Log2.info(
            "Attempting to persist consent " +
                "(personalConsent=$personalConsentGranted, marketingConsent=$marketingConsentGranted)"
        )
        // The flag is cleared before the lookup, so an earlier confirmation stops counting even
        // when no sync gets scheduled.
        serverNotifiedAboutGdprConsentGranted = false
        val googleAnalyticsId = remoteApi.getAppInstanceId().getOrNull()
        if (googleAnalyticsId == null) {
            ErrorLogger.report(IllegalStateException(
                "Google analytics id not available while trying to persist consent"
            ))
            return
        }
        val request =
            OneTimeWorkRequestBuilder<GdprConsentSyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setInputData(
                    workDataOf(
                        "param_google_analytics_id" to googleAnalyticsId,
                        "param_is_gdpr_user" to userMarkedAsGdprOverride,
                        "param_consent_given" to personalConsentGranted,
                        "param_marketing_consent_given" to marketingConsentGranted,
                    )
                ).build()
        // APPEND_OR_REPLACE queues this request after any pending GdprConsentSync work, or starts
        // a new chain if that work failed or was cancelled, so successive choices sync in order.
        workManager.enqueueUniqueWork(
            "GdprConsentSync",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
        Log2.info("Sync enqueued")
    }

    companion object
}
