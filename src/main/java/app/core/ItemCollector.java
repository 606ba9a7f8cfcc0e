package app.core;

/**
 * A type that the usage breaker's module (SetupActions 13) also binds DefaultItemCollector under (SetupActions 15); its
 * callers call none of its members yet.
 */
public interface ItemCollector {
}
