package app.core;

/**
 * Loads facts about an app for its info sheet: whether the app also has activities in the work
 * profile (through the activity database and the user cache) and the jobs run through the item
 * filter.
 */
public final class AppInfoLoader {
    public final Object userCache;
    public final Object activityDatabase;
    public final ItemFilter itemFilter;

    public AppInfoLoader(Object userCache, Object activityDatabase, ItemFilter itemFilter) {
        this.userCache = userCache;
        this.activityDatabase = activityDatabase;
        this.itemFilter = itemFilter;
    }
}
