package app.core;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

/**
 * The privacy settings' owner as its analytics choices (AnalyticsConsentProvider) use it: it saves
 * the accepted or declined choice, and its lazy value is the screen host that opens the privacy
 * settings sheet, which edits it as a PrivacySettingsViewModel (DialogActionHandler 15). No file
 * shows a concrete owner yet; CheckAppsChangedTask names another role under this name.
 */
public abstract class PreferencesStore implements PrivacySettingsViewModel {
    /** The screen host (ScreenTracker, a Navigator) that the sheet opens on. */
    public LazyValue<Object> lazyValue;

    public abstract void setPreferences(OnboardingAnalyticsPreferences preferences);
}
