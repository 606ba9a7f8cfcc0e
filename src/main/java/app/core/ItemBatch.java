package app.core;

import java.util.Collection;

/** One batch of items that a flow emits to its collector (SettingsFilter matches each item's label). */
public final class ItemBatch {
    public final Collection items;

    public ItemBatch(Collection items) {
        this.items = items;
    }
}
