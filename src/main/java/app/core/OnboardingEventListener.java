package app.core;

/** Hears changes of settings during onboarding. */
public interface OnboardingEventListener {
}
