package app.core

internal class ThemeApplyLambda(
    private val consentHolder: ConsentHolder,
    private val newConsent: Boolean
) : SuspendRunnable {
    override suspend fun invokeSuspend() {
        // Stores newConsent as the analytics collection setting.
        consentHolder.consentStore.updateAnalyticsPreferences(newConsent)
    }
}
