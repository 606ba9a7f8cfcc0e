/*
 * Bundles a context, user profiles, a label index, an icon loader and an icon cache into one
 * object whose fields are final and set once.
 */
package app.core;

import android.content.Context;

/** What the app sync's AppEntityUpdater is made with (AppSyncTask.updaterDeps). */
public final class UpdaterDeps {
    public final Context context;
    public final UserProfiles userProfiles;
    public final LabelIndex labelIndex;
    public final IconLoader iconLoader;
    public final IconCache iconCache;

    /**
     * Stores each argument as given, without checks.
     */
    public UpdaterDeps(Context context, UserProfiles userProfiles, LabelIndex labelIndex, IconLoader iconLoader,
            IconCache iconCache) {
        this.context = context;
        this.userProfiles = userProfiles;
        this.labelIndex = labelIndex;
        this.iconLoader = iconLoader;
        this.iconCache = iconCache;
    }
}
