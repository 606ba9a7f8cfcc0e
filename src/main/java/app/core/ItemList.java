package app.core;

import java.util.ArrayList;

/** A growable list of items, made with room for the expected count. */
public class ItemList extends ArrayList {

    public ItemList(int initialCapacity) {
        super(initialCapacity);
    }
}
