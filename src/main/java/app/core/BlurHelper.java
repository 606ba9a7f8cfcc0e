package app.core;

/**
 * Bound by the root module (ModuleRegistry, ProviderDefinitions 28) as a singleton; no caller reaches a member
 * of it.
 */
public final class BlurHelper {
}
