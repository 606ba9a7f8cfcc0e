package app.core;

import android.content.SharedPreferences;

/** The preferences the home layout is read from (LauncherWorker 15: the favorites' top padding). */
public final class LayoutPrefs {
    public final SharedPreferences preferences;

    public LayoutPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
