package app.core;

/** The text colour of a shared theme; written as "light" and "dark". */
public enum SharedTextColor {
    LIGHT,
    DARK
}
