package app.core;

/** Whether a theme's text is light or dark; written as "light" and "dark". */
public enum TextThemeMode {
    LIGHT,
    DARK
}
