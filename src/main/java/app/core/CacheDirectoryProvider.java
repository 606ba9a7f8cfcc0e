package app.core;

/**
 * Bound by the root module (ModuleRegistry, DefinitionFactory 29) as a singleton; no caller reaches a member of
 * it.
 */
public final class CacheDirectoryProvider {
}
