package app.core;

import android.content.SharedPreferences;

/** Writes one preference and applies it at once (the write itself is asynchronous). */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
