package app.core;

/**
 * Where a stored theme came from, which ThemeMapper writes as the theme's creation reason: the user
 * (ThemeSourceType), a wallpaper change (ThemeKind), a migration (ThemeOrigin), a predefined theme or an
 * imported one.
 */
public interface ThemeProvenance {
}
