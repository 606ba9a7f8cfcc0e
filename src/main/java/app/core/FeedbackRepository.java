package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 15) as a singleton, with CloseHandlers 27 on
 * close; no caller reaches a member of it.
 */
public final class FeedbackRepository {
}
