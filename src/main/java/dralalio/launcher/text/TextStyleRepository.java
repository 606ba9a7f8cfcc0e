package dralalio.launcher.text;

/**
 * Bound by the root module (app.core.ModuleRegistry, ManagerDefinitions 3) as a singleton, with CloseHandlers 14
 * on close; no caller reaches a member of it.
 */
public final class TextStyleRepository {
}
