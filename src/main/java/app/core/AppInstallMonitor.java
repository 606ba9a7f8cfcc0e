package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 21) as a singleton, released by DisposeHandlers
 * 3, which has nothing to release; no caller reaches a member of it.
 */
public final class AppInstallMonitor {
}
