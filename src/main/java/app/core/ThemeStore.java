package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.themes.ThemeCatalog;
import dralalio.launcher.themes.ThemeDefinition;

import java.util.ListIterator;

/**
 * Reads the selected theme from SharedPreferences.
 */
public final class ThemeStore {

    public final SharedPreferences preferences;

    public ThemeStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns the first available theme whose id matches the saved one, or null.
     */
    public final ThemeDefinition findSavedTheme() {
        // Returns null when nothing is saved or no available theme has that id. Themes marked
        // unavailable are skipped even if their id matches.
        String savedThemeId = preferences.getString("dralalio.launcher.key.sbg36J6Xtn", null);
        if (savedThemeId == null) {
            return null;
        }
        Object preferredTheme = null;
        ListIterator iterator = ThemeCatalog.themes.listIterator(0);
        while (iterator.hasNext()){
            ThemeDefinition theme = (ThemeDefinition) iterator.next();
            if (theme.available
                    && EqualityUtils.areEqual(theme.id, savedThemeId)) {
                // Catalog order decides, so with duplicate ids the first available one wins.
                preferredTheme = theme;
                break;
            }
        }

        return (ThemeDefinition) preferredTheme;
    }

}
