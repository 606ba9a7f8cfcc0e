package app.core;

/** The theme registry that the shortcut manager is built with (a DI key). */
public interface ThemeRegistry {
}
