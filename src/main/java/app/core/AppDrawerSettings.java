package app.core;

import android.content.SharedPreferences;

/** The app drawer's settings as the container builds them (ServiceFactory3 0): the preferences they are kept in and the stores they apply to. */
public final class AppDrawerSettings {
    public final SharedPreferences preferences;
    public final AppRepository apps;
    public final SettingsChangeNotifier changes;
    public final IconPackRepository iconPacks;
    public final AppCategoryRepository categories;
    public final SortOrderProvider sortOrder;
    public final HiddenAppsRepository hiddenApps;

    public AppDrawerSettings(SharedPreferences preferences, AppRepository apps, SettingsChangeNotifier changes, IconPackRepository iconPacks, AppCategoryRepository categories, SortOrderProvider sortOrder, HiddenAppsRepository hiddenApps) {
        this.preferences = preferences;
        this.apps = apps;
        this.changes = changes;
        this.iconPacks = iconPacks;
        this.categories = categories;
        this.sortOrder = sortOrder;
        this.hiddenApps = hiddenApps;
    }
}
