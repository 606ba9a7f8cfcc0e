package app.core;

import androidx.room.RoomDatabase;

/**
 * The item table's queries; the item-table rebuild (DialogAction 18) runs its read and its
 * replace-all as blocks on {@link #database}.
 */
public class ItemDao {
    public final RoomDatabase database;

    public ItemDao(RoomDatabase database) {
        this.database = database;
    }

    /** Whether the DAO holds a row for item (LauncherWorker 5 keeps the items it holds none for). */
    public static Boolean matches(ItemDao dao, ItemData item) {
        return ((ItemDaoImpl) dao).getOffset(item) != null;
    }
}
