/*
 * Holds the context, preferences, database, settings, registry and serializers that a SaveSystem
 * needs, so that one can be built later without gathering them again. The constructor only stores
 * them, and create passes them on in the same order.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class SaveSystemFactory {
    public final Context context;
    public final SharedPreferences preferences;
    public final Database database;

    public final FontQuery settings;
    public final LauncherSettings registry;
    public final ActionDispatcher serializers;

    public SaveSystemFactory(
            Context context, SharedPreferences preferences, Database database,
            FontQuery settings, LauncherSettings registry,
            ActionDispatcher serializers) {
        this.context = context;
        this.preferences = preferences;
        this.database = database;

        this.settings = settings;
        this.registry = registry;
        this.serializers = serializers;
    }

    /**
     * Each call builds a new SaveSystem. Every instance made by one factory shares the same
     * dependency objects.
     */
    public final SaveSystem create() {
        return new SaveSystem(context, preferences, database, settings, registry, serializers);
    }
}
