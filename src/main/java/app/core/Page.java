package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.settings.SettingsActivity;

/**
 * A settings screen whose rows follow the app's preferences: a LinkHost built from PageDeps, so it
 * has the context, the preferences and the device information, and hears each change of a
 * preference (its rows are brought in line there). host is the screen's key, under which its rows
 * are built.
 */
public abstract class Page extends LinkHost<SettingsActivity> implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String host;
    public final SharedPreferences sharedPrefs;
    public final Object deviceInfo;

    public Page(PageDeps deps, String key, String screenName) {
        super(deps.context, key, screenName);
        this.host = key;
        this.sharedPrefs = deps.sharedPrefs;
        this.deviceInfo = deps.deviceInfo;
    }

    /** Builds the screen's rows under the parent builder; the built screen is a row of the parent. */
    public abstract PreferenceScreen buildPreferences(SettingsActivity activity, PreferenceScreenBuilder builder);

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    /** The rows that show the notification-dots state follow it again; a page without such rows has nothing to do. */
    public void refreshNotificationDots() {
    }

    /** The title text of a row (titleRes's text in the activity's resources). */
    public CharSequence formatTitle(SettingsActivity activity, int titleRes) {
        return activity.getText(titleRes);
    }
}
