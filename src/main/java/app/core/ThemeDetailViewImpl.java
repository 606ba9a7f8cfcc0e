package app.core;

/**
 * The screens' module's ThemeDetailView (SetupActions 6, ScreenDefinitions 23), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class ThemeDetailViewImpl implements ThemeDetailView {
}
