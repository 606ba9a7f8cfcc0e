/*
 * Two suspend helpers forward consent work to an AnalyticsConsentManager: one passes the
 * first-pause flag on, the other sends a grant or revoke to both its analytics wrapper and its
 * consent store, reading enabled and network state from the manager.
 */
package app.core

internal suspend fun runApplyAnalyticsConsent(consentManager: AnalyticsConsentManager, isFirstPause: Boolean) {
    consentManager.applyAnalyticsConsent(isFirstPause)
}

internal suspend fun runConsentUpdater(consentManager: AnalyticsConsentManager, granted: Boolean) {
    // isAnalyticsEnabled() is called anew for each receiver, so the two calls can see different
    // values if it changes between them.
    val consentUpdater = consentManager.gdprConsentManager
    val wrapper = consentManager.analyticsWrapper
    // When granting, the wrapper is updated before the consent is persisted; when revoking, after.
    if (granted) {
        wrapper.setConsent(
            consentManager.isAnalyticsEnabled(),
            true
        )
        consentUpdater.persistConsent(
            consentManager.isAnalyticsEnabled(),
            true,
            consentManager.isNetworkAvailable()
        )
    } else {
        consentUpdater.persistConsent(
            consentManager.isAnalyticsEnabled(),
            false,
            consentManager.isNetworkAvailable()
        )
        wrapper.setConsent(
            consentManager.isAnalyticsEnabled(),
            false
        )
    }
}
