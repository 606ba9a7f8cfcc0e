package app.core;

import android.content.SharedPreferences;

/**
 * What a settings migration step works on (PreferenceMigrationStep; MigrationStep names it too): the app's
 * preferences that each step reads and edits.
 */
public class MigrationContext {
    public final SharedPreferences preferences;

    public MigrationContext(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
