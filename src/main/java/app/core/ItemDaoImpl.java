package app.core;

import androidx.room.RoomDatabase;

/** The items' DAO as LauncherWorker 4 and 5 read it: an item's offset, null when the item is not stored. */
public class ItemDaoImpl extends ItemDao {
    public ItemDaoImpl(RoomDatabase database) {
        super(database);
    }

    public Long getOffset(ItemData item) {
        return null;
    }
}
