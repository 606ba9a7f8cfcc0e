package app.core;

/** The variant of the onboarding's paywall step that skips it (OnboardingPaywallVariant.SKIP). */
public final class PaywallSkipEntry implements OnboardingKey {
    public static final PaywallSkipEntry INSTANCE = new PaywallSkipEntry();

    @Override
    public String getId() {
        return "skip";
    }
}
