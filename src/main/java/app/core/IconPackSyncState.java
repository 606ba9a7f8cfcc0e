package app.core;

/**
 * One run of the custom icon sync after an icon pack is applied (DialogContinuation 10): how the
 * pack is applied (an IconPackApplyMode), the database, what runs before the app rows and before
 * the shortcut rows are saved, and how many rows got a new custom icon.
 */
public final class IconPackSyncState {
    public final Object mode;
    public final Object database;
    public final Object listener;
    public final Object saveFactory;
    public int changeCount;

    public IconPackSyncState(Object mode, Object database, Object listener, Object saveFactory) {
        this.mode = mode;
        this.database = database;
        this.listener = listener;
        this.saveFactory = saveFactory;
    }
}
