package app.core;

/**
 * The screens' module's ThemeSortScreen (SetupActions 6, ScreenDefinitions 17), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class ThemeSortScreenImpl implements ThemeSortScreen {
}
