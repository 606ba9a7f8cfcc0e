package app.core;

/**
 * Bound by the root module (ModuleRegistry, ModuleServiceDefinitions 15) as a singleton, released by
 * DisposeHandlers 26, which has nothing to release; no caller reaches a member of it.
 */
public final class UsageStatsRepository {
}
