package app.core

internal suspend fun runAnalyticsConsent2ApplyAnalyticsConsent(consent2: AnalyticsConsentManager, isFirstPause: Boolean) {
    consent2.applyAnalyticsConsent(isFirstPause)
}

internal suspend fun runConsent2Updater(consent2: AnalyticsConsentManager, granted: Boolean) {
    // Both collaborators are fetched once, so each branch's two calls act on the same updater and
    // wrapper.
    val consentUpdater = consent2.gdprConsentManager
    val wrapper = consent2.analyticsWrapper
    // When granting, the wrapper is updated before the consent is persisted; when revoking, after.
    if (granted) {
        wrapper.setConsent(
            consent2.isAnalyticsEnabled(),
            true
        )
        consentUpdater.persistConsent(
            consent2.isAnalyticsEnabled(),
            true,
            consent2.isNetworkAvailable()
        )
    } else {
        consentUpdater.persistConsent(
            consent2.isAnalyticsEnabled(),
            false,
            consent2.isNetworkAvailable()
        )
        wrapper.setConsent(
            consent2.isAnalyticsEnabled(),
            false
        )
    }
}
