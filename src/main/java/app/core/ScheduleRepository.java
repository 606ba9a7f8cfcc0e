package app.core;

/**
 * Bound by the root module (ModuleRegistry, BindingFactory 2) as a singleton, released by DisposeHandlers 15,
 * which has nothing to release; no caller reaches a member of it.
 */
public final class ScheduleRepository {
}
