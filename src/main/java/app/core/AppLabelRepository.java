package app.core;

/**
 * Bound by the root module (ModuleRegistry, ModuleServiceDefinitions 24) as a singleton, with CloseHandlers 5 on
 * close; no caller reaches a member of it.
 */
public final class AppLabelRepository {
}
