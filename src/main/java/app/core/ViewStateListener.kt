package app.core

/**
 * Hears the purchase side's events: the view state of the onboarding paywall, the app's launch, a
 * failed purchase verification and updated purchases. Each hook does nothing unless its listener
 * overrides it.
 */
interface ViewStateListener {
    fun onViewStateChanged(viewState: PaywallViewState) {}

    fun onAppLaunch() {}

    fun onVerificationFailed(failure: VerificationFailed) {}

    suspend fun onPurchasesUpdated(purchases: Collection<*>) {}
}
