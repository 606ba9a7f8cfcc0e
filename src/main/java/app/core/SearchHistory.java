package app.core;

/** The search history that SettingsBundle is built with (a DI key). */
public interface SearchHistory {
}
