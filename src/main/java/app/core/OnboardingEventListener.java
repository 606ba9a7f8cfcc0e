package app.core;

/** Hears changes of settings during onboarding. Its members take types that are not in the build yet. */
public interface OnboardingEventListener {
}
