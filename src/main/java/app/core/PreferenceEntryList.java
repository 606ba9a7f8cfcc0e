package app.core;

/**
 * The preference entries of the modules (CalculatorDispatcher kind 4): the preferences and every value
 * of every configuration entry, in entry order. Its callers read none of its members yet.
 */
public final class PreferenceEntryList {
    public final android.content.SharedPreferences preferences;
    public final java.util.List entries;

    public PreferenceEntryList(android.content.SharedPreferences preferences, java.util.List entries) {
        this.preferences = preferences;
        this.entries = entries;
    }
}
