package app.core;

/**
 * What an onboarding step's variant reader (OnboardingVariantAction, ValueConverter2) hands the chosen
 * variant to, before it returns the variant wrapped in a VariantSelection.
 */
public interface VariantRegistry {
    void register(CallContext variant);
}
