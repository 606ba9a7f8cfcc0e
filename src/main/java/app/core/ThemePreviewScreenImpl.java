package app.core;

/**
 * The screens' module's ThemePreviewScreen (SetupActions 6, ScreenDefinitions 26), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class ThemePreviewScreenImpl implements ThemePreviewScreen {
}
