package app.core;

import java.util.List;

/**
 * Base of the item lists: holds the list that a subclass passes up.
 */
public abstract class ItemListBase {
    public final List list;

    public ItemListBase(List list) {
        this.list = list;
    }
}
