package app.core;

/** The type of ThemeTopPaddingConfiguration.Companion. */
public final class ThemeTopPaddingConfigurationCompanion {
}
