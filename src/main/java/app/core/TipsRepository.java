package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 27) as a singleton, released by DisposeHandlers
 * 10, which has nothing to release; no caller reaches a member of it.
 */
public final class TipsRepository {
}
