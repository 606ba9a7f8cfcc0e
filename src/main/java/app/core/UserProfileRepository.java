package app.core;

/**
 * Bound by the root module (ModuleRegistry, ModuleServiceDefinitions 22) as a singleton, with CloseHandlers 2 on
 * close; no caller reaches a member of it.
 */
public final class UserProfileRepository {
}
