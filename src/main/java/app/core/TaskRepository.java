package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 26) as a singleton, released by DisposeHandlers
 * 9, which has nothing to release; no caller reaches a member of it.
 */
public final class TaskRepository {
}
