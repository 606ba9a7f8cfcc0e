package app.core;

import android.content.SharedPreferences;

/**
 * Whether the user has been through the first start (accepted the terms), kept in the preferences. Completing it
 * stores the flag; its subscriber is then handed the stored value.
 */
public final class FirstStartState {
    static final String KEY = "first_start_completed";

    private final SharedPreferences preferences;

    public FirstStartState(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public FirstStartState setCompleted(boolean completed) {
        preferences.edit().putBoolean(KEY, completed).apply();
        return this;
    }

    public void subscribe(ActionHandler listener) {
        listener.invoke(preferences.getBoolean(KEY, false));
    }
}
