package app.core;

/**
 * The screens' module's WidgetHostScreen (SetupActions 6, ScreenDefinitions 24), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class WidgetHostScreenImpl implements WidgetHostScreen {
}
