package app.core;

/** An onboarding step's action on the value handed to it. */
public interface OnboardingAction {
    void apply(Object value);
}
