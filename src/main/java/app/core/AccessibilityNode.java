package app.core;

/** A service in the DI container that holds the screen events' reducer, which start-up starts. */
public class AccessibilityNode {
    public final ScreenEventReducer screenEvents;

    /**
     * The app model (an AppSearchController) that the package lookups read (SuspendFunctionWorker); null until
     * someone hands the node one, which the container does not.
     */
    public Object database;

    public AccessibilityNode(ScreenEventReducer screenEvents) {
        this.screenEvents = screenEvents;
    }

    /** The app model's entry of entry's package and user (the current one of a stored item), or null. */
    public AppEntry findEntry(AppEntry entry) {
        return findEntry(entry.info);
    }

    /** The app model's entry of key's package and user, or null. */
    public AppEntry findEntry(PackageKey key) {
        for (AppEntry entry : ((AppSearchController) database).apps.values()) {
            if (key.equals(entry.info)) {
                return entry;
            }
        }
        return null;
    }
}
