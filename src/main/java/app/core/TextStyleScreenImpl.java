package app.core;

/**
 * The screens' module's TextStyleScreen (SetupActions 6, ScreenDefinitions 14), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class TextStyleScreenImpl implements TextStyleScreen {
}
