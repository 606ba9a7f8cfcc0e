package app.core;

/**
 * The usage breaker's module's ItemCollector (SetupActions 13, ComponentDefinitions 21), made new with nothing to hand
 * it; no caller reaches a member of it.
 */
public final class DefaultItemCollector implements ItemCollector {
}
