package app.core;

import android.content.SharedPreferences;

/** An action on the app's preferences; id tells which one. */
public final class PreferencesAction {
    public final int id;
    public final SharedPreferences preferences;

    public PreferencesAction(int id, SharedPreferences preferences) {
        this.id = id;
        this.preferences = preferences;
    }
}
