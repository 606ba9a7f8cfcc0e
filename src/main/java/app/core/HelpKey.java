package app.core;

/** The default variant of the onboarding's paywall step (FeatureKey), which shows the paywall. */
public interface HelpKey extends CallContext {
    PaywallDefaultEntry INSTANCE = PaywallDefaultEntry.INSTANCE;
}
