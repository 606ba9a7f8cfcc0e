package app.core;

import android.content.SharedPreferences;

/**
 * The icon size setting: written to sharedPrefs; flag is set once the change has been reported, so
 * that it is reported once per preference.
 */
public final class IconSizePreference {
    public final SharedPreferences sharedPrefs;
    public boolean flag;

    public IconSizePreference(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }
}
