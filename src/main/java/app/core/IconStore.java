package app.core;

/** The database's store of custom icons. */
public abstract class IconStore {
}
