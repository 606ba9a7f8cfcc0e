/*
 * Lists the settings screens that can be requested as an entry point. Each constant carries one
 * string that serves as both its tree key and its serialized form, and ENTRIES wraps the full list
 * of values.
 */
package dralalio.launcher.settings;

import app.core.EntriesImpl;
import app.core.ScreenEntries;
import app.core.SerializerCompanion;

public enum SettingsScreen implements SerializerCompanion {
    ROOT("KEY_SCREEN_ROOT"),
    PRODUCTIVITY("KEY_SCREEN_FEATURE"),
    THEMES("KEY_SCREEN_THEMES"),
    HELP_AND_FEEDBACK("KEY_SCREEN_HELP"),
    COMMUNITY("KEY_SCREEN_COMMUNITY"),
    ADVANCED("KEY_SCREEN_ADVANCED");
    private static final ScreenEntries ENTRIES = new EntriesImpl(values());

    private final String key;
    private final String serialized;

    SettingsScreen(String key) {
        this.key = key;
        // Serialized always equals key, so the parsing and the tree search compare the same
        // string.
        this.serialized = key;
    }

    public static ScreenEntries getEntries() {
        return ENTRIES;
    }

    @Override
    public String getSerialized() {
        return serialized;
    }

    public final String getKey() {
        return key;
    }
}
