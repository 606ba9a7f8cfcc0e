package app.core;

/**
 * Bound by the root module (ModuleRegistry, ModuleServiceDefinitions 14) as a new instance per request; no
 * caller reaches a member of it.
 */
public final class IntentBuilder {
}
