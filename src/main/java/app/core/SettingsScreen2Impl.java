package app.core;

/**
 * The key under which the screens' module (SetupActions 6, ScreenDefinitions 21) files the settings screen's model,
 * also bound under SettingsScreen2; what it builds is a SettingsScreen2 (ActionDispatcher6 16), since that class is
 * final and nothing else stands for it.
 */
public final class SettingsScreen2Impl {
}
