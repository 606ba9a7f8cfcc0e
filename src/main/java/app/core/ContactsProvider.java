package app.core;

/**
 * Bound by the root module (ModuleRegistry, BindingFactory 14) as a singleton; no caller reaches a member of it.
 */
public final class ContactsProvider {
}
