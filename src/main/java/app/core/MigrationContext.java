package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What a settings migration step works on (PreferenceMigrationStep; MigrationStep names it too): the app's
 * preferences that each step reads and edits (under both names the steps use) and the app's context, whose
 * package, cache and files the steps read.
 */
public class MigrationContext {
    public final SharedPreferences preferences;
    public final SharedPreferences userPrefs;
    public final Context context;

    public MigrationContext(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.userPrefs = preferences;
    }
}
