package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

/** The launcher's backup manager's dependencies, as the DI container builds it (ServiceFactory2 11). */
public final class LauncherBackupManager {
    public final Context context;
    public final SharedPreferences preferences;
    public final Database database;
    public final JsonCodec jsonCodec;
    public final SearchIndex searchIndex;
    public final SuggestionEngine suggestionEngine;

    public LauncherBackupManager(Context context, SharedPreferences preferences, Database database, JsonCodec jsonCodec, SearchIndex searchIndex, SuggestionEngine suggestionEngine) {
        this.context = context;
        this.preferences = preferences;
        this.database = database;
        this.jsonCodec = jsonCodec;
        this.searchIndex = searchIndex;
        this.suggestionEngine = suggestionEngine;
    }
}
