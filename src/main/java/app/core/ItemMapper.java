package app.core;

/**
 * Maps the apps that the launcher lists to the rows of its item table. The theme previews make one and keep it;
 * the item table's rebuild (DialogAction's migration job) maps each app through toEntry, which is not written yet.
 */
public final class ItemMapper {
    /** The row that the app drawer shows for one of its rows: the row as it is. */
    public Object map(Object row) {
        return row;
    }
}
