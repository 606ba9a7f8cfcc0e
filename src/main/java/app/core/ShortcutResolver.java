package app.core;

/**
 * The database's store of shortcut rows, through which shortcuts are saved and resolved; its queries
 * (ItemListWriter: the launcher's item lists) run on {@link #uri}, the database it was built on.
 */
public class ShortcutResolver {
    public final BaseDatabase uri;
    /** Inserts shortcut rows (DialogContinuation's saveShortcuts); set by whoever builds the DAO. */
    public InsertAdapter dispatcher;

    public ShortcutResolver(BaseDatabase uri) {
        this.uri = uri;
    }
}
