package app.core;

/** An item that wraps another (item) and may carry details of the entry it stands under. */
public class ItemWrapper {
    public final Object item;
    public final ItemDetails details;

    public ItemWrapper(Object item, ItemDetails details) {
        this.item = item;
        this.details = details;
    }

    public ItemDetails getDetails() {
        return details;
    }
}
