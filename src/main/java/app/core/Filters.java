/*
 * Holds five collaborators given to the constructor and exposes each as a final public field: an
 * ActivityIconSource, a Context, SharedPreferences, a CategoryResolver and a UserProfileService.
 * It adds no behavior beyond one shared Companion instance.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class Filters {
    public static final FilterCompanion Companion = new FilterCompanion();
    public final ActivityIconSource config;
    public final Context context;
    public final SharedPreferences preferences;
    public final CategoryResolver keyStore;
    public final UserProfileService migrator;

    public Filters(ActivityIconSource config, Context context, SharedPreferences preferences,
            CategoryResolver keyStore, UserProfileService migrator) {
        this.config = config;
        this.context = context;
        this.preferences = preferences;
        this.keyStore = keyStore;
        this.migrator = migrator;
    }
}
