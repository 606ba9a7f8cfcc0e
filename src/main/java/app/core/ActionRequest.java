package app.core;

/**
 * What an onboarding experiment's variant reader (OnboardingVariantAction) hands the chosen
 * variant to, before it returns the variant wrapped in a VariantSelection.
 */
public interface ActionRequest {
    void accept(CallContext variant);
}
