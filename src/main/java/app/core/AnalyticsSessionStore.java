/*
 * Keeps the analytics session id in SharedPreferences through a LegacyMigrationPref bound to the
 * ANALYTICS_SESSION_ID key. A static one-element array holds a property reference for that field,
 * and resetSessionId writes a new value through the preference.
 */
package app.core;

import android.content.SharedPreferences;

public final class AnalyticsSessionStore implements UpdateLock {

    public static final ConsentProperty[] $$delegatedProperties;
    public final LegacyMigrationPref sessionIdPreference;

    public AnalyticsSessionStore(SharedPreferences prefs) {
        this.sessionIdPreference = new LegacyMigrationPref(prefs, "dralalio.launcher.key.ANALYTICS_SESSION_ID", null, 3);
    }

    static {
        // The reference names sessionIdPreference with a String getter signature and is built
        // once, when the class loads.
        PropertyReference1Impl property = new PropertyReference1Impl(AnalyticsSessionStore.class, "sessionIdPreference", "getSessionIdPreference()Ljava/lang/String;", 0);
        Reflection.factory.getClass();
        $$delegatedProperties = new ConsentProperty[]{property};
    }

    public final void resetSessionId(String value) {
        ConsentProperty prop = $$delegatedProperties[0];
        this.sessionIdPreference.setValue(value);
    }
}
