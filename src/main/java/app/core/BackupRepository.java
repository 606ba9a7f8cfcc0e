package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 4) as a singleton, with CloseHandlers 16 on
 * close; no caller reaches a member of it.
 */
public final class BackupRepository {
}
