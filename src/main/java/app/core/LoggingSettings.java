package app.core;

/**
 * Bound by the root module (ModuleRegistry, HelperDefinitions 4) as a singleton; no caller reaches a member of
 * it.
 */
public final class LoggingSettings {
}
