package app.core

suspend fun runAnalyticsConsent2ApplyAnalyticsConsent(consent2: AnalyticsConsent2, isFirstPause: Boolean) {
    consent2.applyAnalyticsConsentForShutdown(isFirstPause)
}

suspend fun runConsent2Updater(consent2: AnalyticsConsent2, granted: Boolean) {
    // Both collaborators are fetched once, so each branch's two calls act on the same updater and
    // wrapper.
    val consentUpdater = consent2.getConsentUpdaterForShutdown()
    val wrapper = consent2.getAnalyticsWrapperForShutdown()
    // When granting, the wrapper is updated before the consent is persisted; when revoking, after.
    if (granted) {
        wrapper.setConsent(
            consent2.isAnalyticsEnabledForShutdown(),
            true
        )
        consentUpdater.persistConsent(
            consent2.isAnalyticsEnabledForShutdown(),
            true,
            consent2.isNetworkAvailableForShutdown()
        )
    } else {
        consentUpdater.persistConsent(
            consent2.isAnalyticsEnabledForShutdown(),
            false,
            consent2.isNetworkAvailableForShutdown()
        )
        wrapper.setConsent(
            consent2.isAnalyticsEnabledForShutdown(),
            false
        )
    }
}
