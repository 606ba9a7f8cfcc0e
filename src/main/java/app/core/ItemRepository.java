package app.core;

import java.util.List;

/**
 * The launcher's items as the shortcut manager and the widget backup see them (the container hands
 * it out; NougatShortcutManager keeps its shortcuts in sync with it): listeners told of shortcut
 * changes, adding and updating an item, and the items stored under a key.
 */
public interface ItemRepository {
    void addListener(ShortcutListener listener);

    void add(AppItemInfo item);

    void update(AppItemInfo item);

    /** The items stored under key; includeHidden also gives the hidden ones. */
    List findItems(ItemKey key, boolean includeHidden);
}
