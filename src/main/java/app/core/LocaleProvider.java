package app.core;

/**
 * Bound by the root module (ModuleRegistry, ClientDefinitions 1) as a singleton; no caller reaches a member of
 * it.
 */
public final class LocaleProvider {
}
