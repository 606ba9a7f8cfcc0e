package app.core;

import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Exports the app's preferences as a serializable map of key to value. */
public final class SettingsExporter {
    public final SharedPreferences preferences;

    public SettingsExporter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The preferences that options names (all when it names none), as a map. */
    public static Serializable export(SettingsExporter exporter, ExportOptions options) {
        HashMap<String, Object> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : exporter.preferences.getAll().entrySet()) {
            if (options.keys == null || options.keys.contains(entry.getKey())) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
        return values;
    }
}
