package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * The start's context: what StartupInitializer declares in the DI container, made once from the
 * application context when first asked for (ContextFactory 15, a lazily made TaskHandle).
 * DefinitionFactory hands its fields out as the container's AppConfig2 (primary), Database
 * (secondary) and DatabaseSnapshot (tertiary); source, the context it was made from, goes to the
 * account model (DefinitionFactory 21). The database is the one DatabaseFactory opens; the
 * snapshot reads it at once (a blocking read, so the holder is first asked for off the main thread).
 */
public final class StartupHolder {
    public final Context source;
    public final AppConfig2 primary;
    public final Database secondary;
    public final DatabaseSnapshot tertiary;

    public StartupHolder(Context context) {
        this.source = context;
        // The configuration under its fullest name: the container hands it out as AppConfig2, AppConfig and RemoteConfig.
        this.primary = new AppConfig();
        this.secondary = new DatabaseFactory(context).open();
        this.tertiary = new DatabaseSnapshot(this.secondary);
    }

    /** The holder that a resolved start-up declaration (the TaskHandle) has made. */
    public static StartupHolder of(Object declared) {
        return (StartupHolder) ((TaskHandle) declared).getValue();
    }
}
