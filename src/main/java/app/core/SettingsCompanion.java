package app.core;

/**
 * Companion object of SettingsScreen2; it holds nothing of its own.
 */
public final class SettingsCompanion {
}
