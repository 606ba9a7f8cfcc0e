/*
 * Wraps the Firebase Analytics instance to push consent choices and to read the app instance id.
 * setConsent turns the two flags into a status for each consent type and converts these into
 * string Bundle entries. It queues that Bundle, and an opt-out task when needed, on the object
 * held in CNgszdRYJt5id8JyAvJCfEG. getAppInstanceId awaits that same object's id task and reports
 * any exception as a failed Result.
 */
package app.core

import android.content.Context
import android.os.Bundle
import app.core.ConsentStatus.DENIED
import app.core.ConsentStatus.GRANTED
import app.core.ConsentType.AD_PERSONALIZATION
import app.core.ConsentType.AD_STORAGE
import app.core.ConsentType.AD_USER_DATA
import app.core.ConsentType.ANALYTICS_STORAGE
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsWrapper(context: Context) {
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Builds the consent bundle by hand and queues it on the analytics client.
     * When [personalized] is false, the opt-out task is queued as well.
     */
    fun setConsent(personalized: Boolean, analyticsEnabled: Boolean) {
        // Three types follow analyticsEnabled and only ANALYTICS_STORAGE follows personalized. For
        // example, personalized=false with analyticsEnabled=true gives ad_storage, ad_user_data
        // and ad_personalization granted and analytics_storage denied.
        val consentMap = mapOf(
            AD_STORAGE to when (analyticsEnabled) { true -> GRANTED; else -> DENIED },
            ANALYTICS_STORAGE to when (personalized) { true -> GRANTED; else -> DENIED },
            AD_USER_DATA to when (analyticsEnabled) { true -> GRANTED; else -> DENIED },
            AD_PERSONALIZATION to when (analyticsEnabled) { true -> GRANTED; else -> DENIED }
        )

        analytics.CNgszdRYJt5id8JyAvJCfEG.apply {
            val consentSettings = Bundle()
            // The map always holds all four keys, so every let block runs and the Bundle ends with
            // exactly four entries.
            consentMap[AD_STORAGE]?.let { status: ConsentStatus ->
                when (status) {
                    GRANTED -> consentSettings.putString("ad_storage", "granted")
                    DENIED -> consentSettings.putString("ad_storage", "denied")
                }
            }
            consentMap[ANALYTICS_STORAGE]?.let { status: ConsentStatus ->
                when (status) {
                    GRANTED -> consentSettings.putString("analytics_storage", "granted")
                    DENIED -> consentSettings.putString("analytics_storage", "denied")
                }
            }
            consentMap[AD_USER_DATA]?.let { status: ConsentStatus ->
                when (status) {
                    GRANTED -> consentSettings.putString("ad_user_data", "granted")
                    DENIED -> consentSettings.putString("ad_user_data", "denied")
                }
            }
            consentMap[AD_PERSONALIZATION]?.let { status: ConsentStatus ->
                when (status) {
                    GRANTED -> consentSettings.putString("ad_personalization", "granted")
                    DENIED -> consentSettings.putString("ad_personalization", "denied")
                }
            }
            // The Bundle is queued first; when personalized is false, the OptOutTask is queued
            // right after it.
            enqueue(BundleTask(this, consentSettings, 1))

            if (!personalized) {
                enqueue(OptOutTask(this))
            }
        }

    }

    /**
     * Only Exception subtypes are caught, so a failure from awaitTask becomes a failed Result
     * instead of propagating.
     */
    suspend fun getAppInstanceId(): Result<String> = try {
        // The SDK's id comes from Play services' measurement service; its stand-in (AnalyticsClient) keeps one here.
        val nullable = awaitTask(analytics.CNgszdRYJt5id8JyAvJCfEG.appInstanceId)
        Result.success(nullable)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
