package app.core;

/** The launcher's stored settings, as the database hands them out. */
public abstract class LauncherSettings {
}
