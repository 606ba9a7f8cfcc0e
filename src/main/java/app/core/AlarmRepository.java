package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 1) as a singleton, with CloseHandlers 12 on
 * close; no caller reaches a member of it.
 */
public final class AlarmRepository {
}
