package app.core;

/** The base of a settings page. */
public abstract class SettingsBase {
}
