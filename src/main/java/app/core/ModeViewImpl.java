package app.core;

/**
 * The screens' module's ModeView (SetupActions 6, ComponentDefinitions 5), made new with nothing to hand it; no caller
 * reaches a member of it.
 */
public final class ModeViewImpl implements ModeView {
}
