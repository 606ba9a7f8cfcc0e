package app.core;

/**
 * The screens' module's LayoutEditorScreen (SetupActions 6, ScreenDefinitions 22), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class LayoutEditorScreenImpl implements LayoutEditorScreen {
}
