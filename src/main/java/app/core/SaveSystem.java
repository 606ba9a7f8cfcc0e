package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

/**
 * The app's save system, built by SaveSystemFactory.create() from the stores it saves and restores:
 * the context, the shared preferences, the database and the settings, registry and serializers.
 */
public final class SaveSystem {
    public final Context context;
    public final SharedPreferences preferences;
    public final Database database;
    public final FontQuery settings;
    public final LauncherSettings registry;
    public final ActionDispatcher serializers;

    public SaveSystem(Context context, SharedPreferences preferences, Database database,
            FontQuery settings, LauncherSettings registry, ActionDispatcher serializers) {
        this.context = context;
        this.preferences = preferences;
        this.database = database;
        this.settings = settings;
        this.registry = registry;
        this.serializers = serializers;
    }
}
