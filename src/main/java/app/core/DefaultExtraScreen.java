package app.core;

/**
 * The usage breaker's module's ExtraScreen (SetupActions 13, ComponentDefinitions 26), made new with nothing to hand
 * it; no caller reaches a member of it.
 */
public final class DefaultExtraScreen implements ExtraScreen {
}
