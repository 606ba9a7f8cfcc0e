package app.core;

/**
 * The screens' module's WidgetPickerScreen (SetupActions 6, ComponentDefinitions 10), made new with nothing to hand it;
 * no caller reaches a member of it.
 */
public final class WidgetPickerScreenImpl implements WidgetPickerScreen {
}
