package app.core;

/**
 * A type that the usage breaker's module (SetupActions 13) also binds DefaultExtraScreen under (SetupActions 21); its
 * callers call none of its members yet.
 */
public interface ExtraScreen {
}
