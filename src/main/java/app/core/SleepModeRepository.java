package app.core;

/**
 * Bound by the root module (ModuleRegistry, BindingFactory 0) as a singleton, released by DisposeHandlers 13,
 * which has nothing to release; no caller reaches a member of it.
 */
public final class SleepModeRepository {
}
