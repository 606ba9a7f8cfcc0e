package app.core;

import android.content.SharedPreferences;

/** Writes one preference value (asynchronously, as SharedPreferences.Editor.apply does). */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
