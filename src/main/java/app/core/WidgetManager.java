package app.core;

/**
 * Bound by the screens' module (SetupActions 6, ComponentDefinitions 0) as a singleton, made new with nothing to hand
 * it; no caller reaches a member of it.
 */
public final class WidgetManager {
}
