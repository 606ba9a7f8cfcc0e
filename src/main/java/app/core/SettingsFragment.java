package app.core;

/**
 * A type that the themes screen looks up in its container (ThemeFragmentFactory 11) and the editor's setup
 * holds (EditorSetup); no file shows a member or an implementation.
 */
public interface SettingsFragment {
}
