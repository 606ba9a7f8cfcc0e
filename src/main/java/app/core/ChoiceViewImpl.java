package app.core;

/**
 * The screens' module's ChoiceView (SetupActions 6, ComponentDefinitions 6), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class ChoiceViewImpl implements ChoiceView {
}
