package app.core;

/** The database's store of shortcuts. */
public abstract class ShortcutStore {
}
