package app.core;

/** An item whose offset is asked of the items' DAO (LauncherWorker 4). */
public final class ItemRequest {
    public final ItemDao itemDao;
    public final ItemData item;

    public ItemRequest(ItemDao itemDao, ItemData item) {
        this.itemDao = itemDao;
        this.item = item;
    }
}
