package app.core;

/**
 * One of the seven top settings pages that SettingsHolder keeps (first to seventh) and that LauncherViewModel hands to
 * its page navigator; the code names no member of it. The second is the themes page (ThemesScreen).
 */
public interface SettingTwo {
}
