package app.core;

/** The common type of the theme data sources (ThemeDataSource is one). */
public interface ThemeSourceBase {
}
