package app.core;

/** Holds the onboarding navigator whose flags a refresh step reloads (LauncherActionCoroutine2 7). */
public final class OnboardingRefresh {
    public final Object settings;

    public OnboardingRefresh(Object settings) {
        this.settings = settings;
    }
}
