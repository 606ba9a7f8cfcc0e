package app.core;

/**
 * A type that the usage breaker's module (SetupActions 13) also binds DefaultResetScreen under (SetupActions 22); its
 * callers call none of its members yet.
 */
public interface ResetScreen {
}
