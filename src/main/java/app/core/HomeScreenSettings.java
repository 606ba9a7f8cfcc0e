package app.core;

import android.content.SharedPreferences;

/** The home screen's settings as the container builds them (ServiceFactory3 1): the preferences they are kept in and the stores they apply to. */
public final class HomeScreenSettings {
    public final PackageEventSource packageEvents;
    public final SharedPreferences preferences;
    public final HiddenAppsRepository hiddenApps;
    public final WidgetRepository widgets;
    public final FolderRepository folders;
    public final ShortcutRepository shortcuts;
    public final SettingsChangeNotifier changes;

    public HomeScreenSettings(PackageEventSource packageEvents, SharedPreferences preferences, HiddenAppsRepository hiddenApps, WidgetRepository widgets, FolderRepository folders, ShortcutRepository shortcuts, SettingsChangeNotifier changes) {
        this.packageEvents = packageEvents;
        this.preferences = preferences;
        this.hiddenApps = hiddenApps;
        this.widgets = widgets;
        this.folders = folders;
        this.shortcuts = shortcuts;
        this.changes = changes;
    }
}
