package app.core

/** Where the user's analytics consent is kept for the backend (the container hands it out). */
interface AnalyticsConsentStore {
    /** Whether the user gave the GDPR consent. */
    val isGdprConsentGiven: Boolean

    /** Keeps the consent that the user gave now, to be sent when the network allows. */
    suspend fun persistConsent(allowedAnalytics: Boolean, allowedMarketing: Boolean, isNetworkAvailable: Boolean)

    /** Told that the user turned analytics on (AnalyticsConsentManager applies the choice). */
    fun onAnalyticsEnabled()

    /** Told that the user turned analytics off. */
    fun onAnalyticsDisabled()

    /** Sends the consent that is kept for later now (a settings migration asks it while analytics is on, MigrationStep 12). */
    fun flush()
}
