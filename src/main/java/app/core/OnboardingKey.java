package app.core;

/** The variant of the onboarding's paywall step (FeatureKey) that skips it. */
public interface OnboardingKey extends CallContext {
    PaywallSkipEntry INSTANCE = PaywallSkipEntry.INSTANCE;
}
