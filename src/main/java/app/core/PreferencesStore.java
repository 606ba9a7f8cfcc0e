package app.core;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

/**
 * The privacy settings' owner as its analytics choices (AnalyticsConsentProvider) use it: it saves
 * the accepted or declined choice, and its lazy value is the screen host that opens the privacy
 * settings sheet, which edits it as a PrivacySettingsViewModel (DialogActionHandler 15). No file
 * shows a concrete owner yet. CheckAppsChangedTask names another role under this name: the environment of its check of
 * the installed apps against the stored ones (the fields below, set by who makes it).
 */
public abstract class PreferencesStore implements PrivacySettingsViewModel {
    /** The user profiles (a UserCache). */
    public Object migrator;
    public android.content.Context context;
    public AppSyncSession session;
    public android.content.SharedPreferences preferences;
    /** The stored apps. */
    public AppSyncStore keyStore;
    /** The installed launcher activities. */
    public ActivityListSource config;

    /**
     * Whether the stored row of an installed activity must be written again: its package was updated after the
     * stored apps were (lastUpdatedDbTime), or the row is marked disabled (2), uninstalled (0x100) or removed
     * (0x200) while the activity is back; always when force is set.
     */
    public static boolean matches(android.content.pm.LauncherActivityInfo activity, TrackInfo row,
            android.content.pm.PackageInfo packageInfo, android.os.UserHandle user, CurveType profiles,
            long lastUpdatedDbTime, boolean force) {
        return force || packageInfo.lastUpdateTime > lastUpdatedDbTime || (row.count & 0x302) != 0;
    }
    /** The screen host (ScreenTracker, a Navigator) that the sheet opens on. */
    public LazyValue<Object> lazyValue;

    public abstract void setPreferences(OnboardingAnalyticsPreferences preferences);
}
