package app.core;

/**
 * A type that the usage breaker's module (SetupActions 13) also binds DefaultColorStore under (SetupActions 23); its
 * callers call none of its members yet.
 */
public interface ColorStore {
}
