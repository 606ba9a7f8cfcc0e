package app.core;

/**
 * The app state that collects the results of activities started for a result.
 */
public interface ActionResultCollector {
}
