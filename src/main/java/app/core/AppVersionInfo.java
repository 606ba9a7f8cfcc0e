package app.core;

/**
 * The app's version as the HTTP client's user agent names it (DefinitionFactory2 24: "NL/" and this): the
 * version number the start-up checks compare (UpgradeChecks.CURRENT_VERSION).
 */
public final class AppVersionInfo {
    @Override
    public String toString() {
        return String.valueOf(UpgradeChecks.CURRENT_VERSION);
    }
}
