package app.core;

/**
 * Bound by the root module (ModuleRegistry, ModuleServiceDefinitions 28) as a singleton, with CloseHandlers 8 on
 * close; no caller reaches a member of it.
 */
public final class PinnedAppsRepository {
}
