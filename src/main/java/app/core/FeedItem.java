package app.core;

/**
 * A row of the Feed table: the item (item_id and item_type as a ComponentFolder) at item_index in
 * the feed with this id and type, when it was uploaded and its flags.
 */
public final class FeedItem {
    public final int id;
    public final int type;
    public final ComponentFolder item;
    public final int itemIndex;
    public final long uploadTimestamp;
    public final int flags;

    public FeedItem(int id, int type, ComponentFolder item, int itemIndex, long uploadTimestamp, int flags) {
        this.id = id;
        this.type = type;
        this.item = item;
        this.itemIndex = itemIndex;
        this.uploadTimestamp = uploadTimestamp;
        this.flags = flags;
    }
}
