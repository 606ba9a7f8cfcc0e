package app.core;

/**
 * The screens' module's SettingsListScreen (SetupActions 6, ComponentDefinitions 8), made new with nothing to hand it;
 * no caller reaches a member of it.
 */
public final class SettingsListScreenImpl implements SettingsListScreen {
}
