package app.core;

/**
 * Bound by the root module (ModuleRegistry, ManagerDefinitions 12) as a singleton, with CloseHandlers 23 on
 * close; no caller reaches a member of it.
 */
public final class CalculatorRepository {
}
