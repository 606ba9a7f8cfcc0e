package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 25) as a singleton, released by DisposeHandlers
 * 8, which has nothing to release; no caller reaches a member of it.
 */
public final class NotesRepository {
}
