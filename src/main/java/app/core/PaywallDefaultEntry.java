package app.core;

/** The default variant of the onboarding's paywall step: the paywall is shown (OnboardingPaywallVariant.DEFAULT). */
public final class PaywallDefaultEntry implements HelpKey {
    public static final PaywallDefaultEntry INSTANCE = new PaywallDefaultEntry();

    @Override
    public String getId() {
        return "default";
    }
}
