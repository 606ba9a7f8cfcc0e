package app.core;

import android.content.SharedPreferences;

/** StartupInitializer's companion. */
public final class StartupCompanion {
    /** The app version whose data layout the code reads; a stored version that differs is migrated. */
    static final int CURRENT_VERSION = 1619;

    /** Whether the stored data version differs from the app's, so the data is still being migrated. */
    public static boolean needsMigration(SharedPreferences preferences) {
        return preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0) != CURRENT_VERSION;
    }
}
