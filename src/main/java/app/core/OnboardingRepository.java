package app.core;

/**
 * The app's feature and onboarding state that screens and controllers follow (the DI container hands it out):
 * listeners registered with it hear its changes; the app drawer asks it whether its private-space row shows.
 * It is a ClockSource too: the settings toggles take it as the state they follow (FontDialogAction).
 */
public interface OnboardingRepository extends ClockSource {
    /** Adds a listener for the changes of this state. */
    void register(OnboardingEventListener listener);

    /** Whether the app drawer shows its private-space settings row. */
    boolean isPrivateSpaceEnabled();

    static void register(OnboardingRepository repository, OnboardingEventListener listener) {
        repository.register(listener);
    }

    static void attach(OnboardingRepository repository, OnboardingEventListener listener) {
        repository.register(listener);
    }
}
