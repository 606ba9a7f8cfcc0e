package app.core;

/**
 * The usage breaker's module's ColorStore (SetupActions 13, ComponentDefinitions 28), made new with nothing to hand it;
 * no caller reaches a member of it.
 */
public final class DefaultColorStore implements ColorStore {
}
