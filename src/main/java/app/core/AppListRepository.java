package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 6) as a singleton, with CloseHandlers 4 on close;
 * no caller reaches a member of it.
 */
public final class AppListRepository {
}
