package app.core;

/**
 * The shortcut store that the usage breaker's module hands out under ShortcutStore (SetupActions 13 and 27,
 * ComponentDefinitions 18), made new with nothing to hand it.
 */
public final class DefaultShortcutStore extends ShortcutStore {
}
