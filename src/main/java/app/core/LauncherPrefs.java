package app.core;

/** A service handed out by the container under this type; OnboardingController and SettingsBundle take it. */
public interface LauncherPrefs {
}
