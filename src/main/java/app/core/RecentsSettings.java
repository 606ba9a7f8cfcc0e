package app.core;

/**
 * Bound by the root module (ModuleRegistry, BindingFactory 16) as a singleton; no caller reaches a member of it.
 */
public final class RecentsSettings {
}
