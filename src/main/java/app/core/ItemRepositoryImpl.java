package app.core;

import java.util.ArrayList;

/** The items that the launcher keeps besides its apps and shortcuts, which the app sync writes back as rows (getItems). */
public final class ItemRepositoryImpl {
    private final ArrayList<StoredItem> items = new ArrayList<>();

    public void add(StoredItem item) {
        items.add(item);
    }

    public ArrayList<StoredItem> getItems() {
        return new ArrayList<>(items);
    }
}
