package app.core;

/**
 * The screens' module's ColorPickerScreen (SetupActions 6, ComponentDefinitions 11), made new with nothing to hand it;
 * no caller reaches a member of it.
 */
public final class ColorPickerScreenImpl implements ColorPickerScreen {
}
