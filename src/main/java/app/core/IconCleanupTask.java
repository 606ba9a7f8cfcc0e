package app.core;

/** Removes the custom icons that came from an icon pack that is gone. */
public final class IconCleanupTask {
    public final Object database;

    public IconCleanupTask(Object database) {
        this.database = database;
    }
}
