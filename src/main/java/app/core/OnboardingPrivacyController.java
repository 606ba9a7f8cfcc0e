package app.core;

/**
 * Shows the onboarding's privacy prompt (the "onboarding_privacy_prompt" fragment): the activity
 * result dispatcher it listens on under key, and the prompt's pending step, cleared when it closes
 * (LauncherActionCoroutine2 9).
 */
public final class OnboardingPrivacyController {
    public final Object dispatcher;
    public final Object key;
    public Object pending;

    public OnboardingPrivacyController(Object dispatcher, Object key) {
        this.dispatcher = dispatcher;
        this.key = key;
    }
}
