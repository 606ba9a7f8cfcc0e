package app.core;

/** A service type of the container (CalculatorDispatcher resolves it); its callers read none of its members yet. */
public interface WidgetStateStore {
}
