package app.core;

/**
 * Bound by the root module (ModuleRegistry, BindingFactory 9) as a singleton, released by DisposeHandlers 17,
 * which has nothing to release; no caller reaches a member of it.
 */
public final class WidgetCatalog {
}
