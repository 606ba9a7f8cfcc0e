/*
 * Immutable holder that bundles an AppScope, a SharedPreferences instance and an ItemFilter so
 * they are passed together.
 */
package app.core;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public final AppScope app;
    public final SharedPreferences prefs;
    public final ItemFilter store;

    public PrefsHolder(AppScope app, SharedPreferences prefs, ItemFilter store) {
        this.app = app;
        this.prefs = prefs;
        this.store = store;
    }
}
