package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 16) as a singleton, with CloseHandlers 28 on
 * close; no caller reaches a member of it.
 */
public final class ChangelogRepository {
}
