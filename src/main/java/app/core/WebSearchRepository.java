package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 10) as a singleton, with CloseHandlers 21 on
 * close; no caller reaches a member of it.
 */
public final class WebSearchRepository {
}
