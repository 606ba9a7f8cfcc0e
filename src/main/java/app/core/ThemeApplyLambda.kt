package app.core

internal class ThemeApplyLambda(
    private val consentHolder: ConsentHolder,
    private val newConsent: Boolean
) : SuspendRunnable {
    override suspend fun invokeSuspend() {
        // Stores newConsent as the marketing analytics setting (the marketing dialog's toggle, ActionListener kind 1), as
        // the functional toggle's updateAnalyticsAsync does for the analytics switch.
        (consentHolder.consentStore as AnalyticsConsentManager).updateMarketingAsync(newConsent)
    }
}
