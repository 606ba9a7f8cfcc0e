package app.core;

/**
 * Bound by the screens' module (SetupActions 6, ScreenDefinitions 15) as a singleton, made new with nothing to hand it;
 * no caller reaches a member of it.
 */
public final class ThemeExporter {
}
