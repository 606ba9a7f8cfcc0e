package app.core;

/**
 * The usage breaker's module's ListHolder (SetupActions 13, ComponentDefinitions 22), made new with nothing to hand it;
 * no caller reaches a member of it.
 */
public final class DefaultListHolder implements ListHolder {
}
