package app.core;

import android.content.SharedPreferences;

/** The dock's settings as the container builds them (ServiceFactory3 2): the preferences they are kept in and the stores they apply to. */
public final class DockSettings {
    public final SharedPreferences preferences;
    public final HiddenAppsRepository hiddenApps;
    public final FolderRepository folders;
    public final ShortcutRepository shortcuts;
    public final PackageEventSource packageEvents;
    public final SettingsChangeNotifier changes;

    public DockSettings(SharedPreferences preferences, HiddenAppsRepository hiddenApps, FolderRepository folders, ShortcutRepository shortcuts, PackageEventSource packageEvents, SettingsChangeNotifier changes) {
        this.preferences = preferences;
        this.hiddenApps = hiddenApps;
        this.folders = folders;
        this.shortcuts = shortcuts;
        this.packageEvents = packageEvents;
        this.changes = changes;
    }
}
