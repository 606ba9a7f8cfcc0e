package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 17) as a singleton, with CloseHandlers 15 on
 * close; no caller reaches a member of it.
 */
public final class FavoritesRepository {
}
