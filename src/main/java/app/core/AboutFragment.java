package app.core;

/**
 * What the themes screen looks up in its container (ThemeFragmentFactory 10) and lists its predefined themes
 * from (ThemeItemsLoader): provider, the licence settings holder (LauncherSettingsHolder) that decides whether
 * a theme's pro font is shown as owned.
 */
public final class AboutFragment {
    public final Object provider;

    public AboutFragment(Object provider) {
        this.provider = provider;
    }
}
