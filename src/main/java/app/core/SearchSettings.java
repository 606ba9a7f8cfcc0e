package app.core;

import android.content.SharedPreferences;

/**
 * The search settings that the home features screen and the search screen read; the container builds them
 * (ServiceFactory3 3) over the search index, the preferences they are kept in, and the change and package events.
 */
public final class SearchSettings {
    public final SearchIndex index;
    public final SharedPreferences preferences;
    public final SettingsChangeNotifier changes;
    public final PackageEventSource packageEvents;

    public SearchSettings(SearchIndex index, SharedPreferences preferences, SettingsChangeNotifier changes,
            PackageEventSource packageEvents) {
        this.index = index;
        this.preferences = preferences;
        this.changes = changes;
        this.packageEvents = packageEvents;
    }
}
