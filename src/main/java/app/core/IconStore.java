package app.core;

/** The database's store of custom icons. */
public abstract class IconStore {
    /** The database that holds the stored icons. */
    public abstract BaseDatabase getDatabase();
}
