package app.core;

import android.content.SharedPreferences;

/** A string kept in the preferences under one key: get gives it (null when unset), set stores it or, with null, removes it. */
public final class StoredProperty {
    public final SharedPreferences preferences;
    public final String key;

    public StoredProperty(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public Object get() {
        return preferences.getString(key, null);
    }

    public void set(Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, (String) value).apply();
        }
    }
}
