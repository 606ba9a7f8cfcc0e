package app.core;

/**
 * Bound by the root module (ModuleRegistry, ModuleServiceDefinitions 26) as a singleton, with CloseHandlers 6 on
 * close; no caller reaches a member of it.
 */
public final class BadgeRepository {
}
