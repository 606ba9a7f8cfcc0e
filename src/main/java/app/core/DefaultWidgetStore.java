package app.core;

/**
 * The widget store that the usage breaker's module hands out under WidgetStore (SetupActions 13 and 25,
 * ComponentDefinitions 16), made new with nothing to hand it.
 */
public final class DefaultWidgetStore extends WidgetStore {
}
