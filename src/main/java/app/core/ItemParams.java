package app.core;

import android.content.Context;

/**
 * What every launcher item is built with: the context, the shared icon cache, the settings, the
 * item storage and the user profiles service (callers cast the last to the profile type they use).
 */
public class ItemParams {
    public final Context context;
    public final IconCache iconCache;
    public final ResolverFactory settings;
    public final Marker5 storage;
    public final Object profiles;
    public final Object userCache;
    /** The context's resources. */
    public final android.content.res.Resources resources;
    /** The app's database (a savesystem Database; items cast it), or null when none is given. */
    public final Object database;
    /** The container's icon renderer (an IconLoader) that entries load their icons through, or null when none is given. */
    public final Object iconLoader;

    public ItemParams(Context context, IconCache iconCache, ResolverFactory settings, Marker5 storage, Object userCache) {
        this(context, iconCache, settings, storage, userCache, null);
    }

    public ItemParams(Context context, IconCache iconCache, ResolverFactory settings, Marker5 storage, Object userCache, Object database) {
        this(context, iconCache, settings, storage, userCache, database, null);
    }

    public ItemParams(Context context, IconCache iconCache, ResolverFactory settings, Marker5 storage, Object userCache, Object database, Object iconLoader) {
        this.context = context;
        this.iconLoader = iconLoader;
        this.resources = context.getResources();
        this.database = database;
        this.iconCache = iconCache;
        this.settings = settings;
        this.storage = storage;
        // One profiles service answers both names that callers read.
        this.profiles = userCache;
        this.userCache = userCache;
    }
}
