package app.core;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

/**
 * The onboarding's privacy prompt (LauncherTaskContinuation 4): with analytics consent already given it updates the
 * mood categories, stops listening for updates and completes; else it shows the prompt. No file shows the prompt's
 * view: the preferences it is shown with and whether it completed are kept for whoever shows it.
 */
public final class PrivacyPromptController {
    public kotlinx.coroutines.CoroutineScope availabilityMap;
    public Object moodDataFromStats;
    public MoodAppState appState;
    public Object stayUpToDate;
    public Object observer;
    public OnboardingAnalyticsPreferences shownPreferences;
    public boolean completed;

    public void complete() {
        completed = true;
    }

    public void showPrompt(OnboardingAnalyticsPreferences preferences) {
        shownPreferences = preferences;
    }
}
