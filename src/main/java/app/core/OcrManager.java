package app.core;

/**
 * The text recognition service (CalculatorDispatcher kind 3): the preferences and the values of the
 * modules' configuration entries, one per entry. Its callers read none of its members yet.
 */
public final class OcrManager {
    public final android.content.SharedPreferences preferences;
    public final java.util.List values;

    public OcrManager(android.content.SharedPreferences preferences, java.util.List values) {
        this.preferences = preferences;
        this.values = values;
    }
}
