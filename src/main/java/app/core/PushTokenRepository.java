package app.core;

/**
 * Bound by the root module (ModuleRegistry, BindingFactory 3) as a singleton, released by DisposeHandlers 16,
 * which has nothing to release; no caller reaches a member of it.
 */
public final class PushTokenRepository {
}
