/*
 * Bundles the preferences, context and change notifier that the icon settings are built from, each
 * set once by the constructor.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The icon settings as the container builds them (ServiceFactory3 5). */
public final class IconSettings {
    public final SharedPreferences preferences;
    public final Context context;
    public final SettingsChangeNotifier changes;

    /**
     * Stores all three arguments as given, with no null checks.
     */
    public IconSettings(SharedPreferences preferences, Context context, SettingsChangeNotifier changes) {
        this.preferences = preferences;
        this.context = context;
        this.changes = changes;
    }
}
