package app.core;

/**
 * The usage breaker's module's ResetScreen (SetupActions 13, ComponentDefinitions 27), made new with nothing to hand
 * it; no caller reaches a member of it.
 */
public final class DefaultResetScreen implements ResetScreen {
}
