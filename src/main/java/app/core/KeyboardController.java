package app.core;

/**
 * Bound by the root module (ModuleRegistry, BindingFactory 18) as a singleton; no caller reaches a member of it.
 */
public final class KeyboardController {
}
