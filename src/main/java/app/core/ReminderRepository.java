package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 18) as a singleton, with CloseHandlers 29 on
 * close; no caller reaches a member of it.
 */
public final class ReminderRepository {
}
