package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 2) as a singleton, with CloseHandlers 13 on
 * close; no caller reaches a member of it.
 */
public final class NotificationRepository {
}
