package app.core;

/**
 * Bound by the root module (ModuleRegistry, BindingFactory 22) as a singleton; no caller reaches a member of it.
 */
public final class AccessibilityHelper {
}
