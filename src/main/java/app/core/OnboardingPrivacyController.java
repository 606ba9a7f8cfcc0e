package app.core;

/**
 * Shows the onboarding's privacy prompt (the "onboarding_privacy_prompt" fragment): the activity
 * result dispatcher whose result buffer it observes with key (the observer it registered there,
 * unregistered when the prompt closes), and the prompt's pending step, cleared then too
 * (LauncherActionCoroutine2 9).
 */
public final class OnboardingPrivacyController {
    public final Object dispatcher;
    public final HostObserver key;
    public Object pending;

    public OnboardingPrivacyController(Object dispatcher, HostObserver key) {
        this.dispatcher = dispatcher;
        this.key = key;
    }
}
