package app.core;

/** An item that the item repository keeps; the app sync writes it as its row (toEntity). */
public interface StoredItem {
    ItemEntity toEntity();
}
