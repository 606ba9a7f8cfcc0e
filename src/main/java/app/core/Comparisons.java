package app.core;

import android.content.SharedPreferences;

/** Stores a setting under the name that the settings switches call (Strings.putBoolean). */
public final class Comparisons {
    private Comparisons() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        Strings.putBoolean(preferences, key, value);
    }
}
