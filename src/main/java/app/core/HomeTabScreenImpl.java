package app.core;

/**
 * The screens' module's HomeTabScreen (SetupActions 6, ComponentDefinitions 2), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class HomeTabScreenImpl implements HomeTabScreen {
}
