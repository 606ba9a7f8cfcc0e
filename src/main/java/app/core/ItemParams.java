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

    public ItemParams(Context context, IconCache iconCache, ResolverFactory settings, Marker5 storage, Object userCache) {
        this.context = context;
        this.iconCache = iconCache;
        this.settings = settings;
        this.storage = storage;
        // One profiles service answers both names that callers read.
        this.profiles = userCache;
        this.userCache = userCache;
    }
}
