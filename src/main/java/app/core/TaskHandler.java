package app.core;

/** The settings' task handler that SettingsBundle is built with (a DI key). */
public interface TaskHandler {
}
