package app.core;

/**
 * A type that the usage breaker's module (SetupActions 13) also binds DefaultListHolder under (SetupActions 16); its
 * callers call none of its members yet.
 */
public interface ListHolder {
}
