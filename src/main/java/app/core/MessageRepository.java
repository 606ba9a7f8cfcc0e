package app.core;

/**
 * Bound by the root module (ModuleRegistry, BindingFactory 4) as a singleton, released by DisposeHandlers 18,
 * which has nothing to release; no caller reaches a member of it.
 */
public final class MessageRepository {
}
