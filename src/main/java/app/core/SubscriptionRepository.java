package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 13) as a singleton, with CloseHandlers 24 on
 * close; no caller reaches a member of it.
 */
public final class SubscriptionRepository {
}
