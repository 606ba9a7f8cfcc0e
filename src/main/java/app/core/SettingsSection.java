/*
 * Enumerates settings sections, each with a string key and an integer category; the seven from
 * SETTINGS_ROOT to LICENSES use category 1, and FAVORITES, ALL_APPS and SEARCH use 2.
 */
package app.core;

public enum SettingsSection {
    SETTINGS_ROOT("settings_root", 1),
    PRODUCTIVITY("productivity", 1),
    THEMES("themes", 1),
    HELP_AND_FEEDBACK("help_and_feedback", 1),
    COMMUNITY("community", 1),
    ADVANCED("advanced", 1),
    LICENSES("licenses", 1),

    FAVORITES("favorites", 2),
    ALL_APPS("all_apps", 2),
    SEARCH("search", 2);

    public final String key;

    public final int category;

    SettingsSection(String key, int category) {
        this.key = key;
        this.category = category;
    }
}
