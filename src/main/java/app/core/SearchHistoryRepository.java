package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 9) as a singleton, with CloseHandlers 20 on
 * close; no caller reaches a member of it.
 */
public final class SearchHistoryRepository {
}
