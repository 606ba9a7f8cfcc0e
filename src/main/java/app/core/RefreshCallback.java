/*
 * Lifecycle listener that asks its OnboardingPaywallController to show the onboarding paywall on
 * each resume. onStart does nothing.
 */
package app.core;

public final class RefreshCallback implements LifecycleListener {
    public final OnboardingPaywallController owner;

    public RefreshCallback(OnboardingPaywallController onboardingPaywallController) {
        this.owner = onboardingPaywallController;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
        this.owner.showOnboardingPaywall();
    }
}
