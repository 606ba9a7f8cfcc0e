package app.core;

import android.content.SharedPreferences;

/** The gesture settings that the home features screen is built with; the container builds them (ServiceFactory3 4). */
public final class GestureSettings implements SettingsPanel {
    public final SharedPreferences preferences;
    public final SettingsChangeNotifier changes;

    public GestureSettings(SharedPreferences preferences, SettingsChangeNotifier changes) {
        this.preferences = preferences;
        this.changes = changes;
    }

    /** Runs the gesture settings' panel (FinishAwareCallback); no file shows what it opens (a guess: nothing). */
    @Override
    public void run() {
    }
}
