/*
 * Wallpaper taken from a theme definition and identified by a key built from the theme id.
 * Equality and hashing combine the definition with the rotation flag. isRotationDisabled reports
 * the inverse of that flag.
 */
package app.core;

import dralalio.launcher.themes.ThemeDefinition;

public final class ThemeWallpaper implements ThemeKeyProvider, WallpaperOrigin, Wallpaper {
    public final ThemeDefinition themeDefinition;
    public final boolean enforceRotation;
    public final String themeKey;

    public ThemeWallpaper(final ThemeDefinition themeDefinitionWallpaper, final boolean enforceRotation) {
        this.themeDefinition = themeDefinitionWallpaper;
        this.enforceRotation = enforceRotation;
        // For example, a theme id value of 7 gives "thm_ThemeId(value=7)". The key depends only on
        // the id, so two instances that differ only in enforceRotation share a key but compare
        // unequal.
        this.themeKey = "thm_"
                .concat("ThemeId(value=" + themeDefinitionWallpaper.themeId.value + ")");
    }

    @Override
    public final String getThemeKey() {
        return themeKey;
    }

    @Override
    public final boolean isRotationDisabled() {
        return !enforceRotation;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ThemeWallpaper) {
                ThemeWallpaper themeWallpaper = (ThemeWallpaper) other;
                if(themeDefinition.equals(themeWallpaper.themeDefinition)) {
                    if(enforceRotation == themeWallpaper.enforceRotation) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-multiplier combination of both fields that equals compares, so
        // equal instances always hash alike.
        int hash = themeDefinition.hashCode() * 31;
        return Boolean.hashCode(enforceRotation) + hash;
    }

    @Override
    public final String toString() {
        return "ThemeWallpaper(themeDefinitionWallpaper=" + themeDefinition + ",enforceRotation=" + enforceRotation + ")";
    }
}
