package app.core;

/**
 * A type that the usage breaker's module (SetupActions 13) also binds DefaultSurfaceScreen under (SetupActions 20); its
 * callers call none of its members yet.
 */
public interface SurfaceScreen {
}
