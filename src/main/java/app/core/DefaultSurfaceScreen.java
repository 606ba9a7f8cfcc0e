package app.core;

/**
 * The usage breaker's module's SurfaceScreen (SetupActions 13, ComponentDefinitions 20), made new with nothing to hand
 * it; no caller reaches a member of it.
 */
public final class DefaultSurfaceScreen implements SurfaceScreen {
}
