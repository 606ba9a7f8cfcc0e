package app.core

/**
 * OnboardingPaywallController's watch on the activities (registered on the activity-result dispatcher's buffer
 * while its step runs, as StartupController's LifecycleObserver is): each refresh tries again to show the
 * onboarding paywall in a started HomeActivity.
 */
class PaywallLifecycleObserver(@JvmField val controller: OnboardingPaywallController) : HostObserver {

    override fun onAttach() {
    }

    override fun onRefresh() {
        controller.showOnboardingPaywall()
    }
}
