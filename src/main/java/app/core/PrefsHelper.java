package app.core;

import android.content.SharedPreferences;

/** Writes of single preferences (see Strings). */
public final class PrefsHelper {
    /** Stores value under key. */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        Strings.putBoolean(preferences, key, value);
    }
}
