package app.core;

/** A wallpaper that a theme sets: the key it is stored under, and whether it keeps from rotating. */
public interface ThemeKeyProvider {

    String getThemeKey();

    boolean isRotationDisabled();
}
