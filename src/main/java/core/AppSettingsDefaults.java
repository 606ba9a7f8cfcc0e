package core;

/**
 * Companion object of AppSettings; it holds nothing of its own.
 */
public final class AppSettingsDefaults {
}
