/*
 * Read-only list view over a fixed Item array, with size and get reading that array directly. A
 * second int array passed as order is kept alongside it. The Object-typed lookups accept only Item
 * arguments before delegating to the superclass.
 */
package app.core;

import java.util.RandomAccess;

public final class FixedItemList extends AbstractItemList implements RandomAccess {
    public final Item[] items;
    public final int[] ids;

    public FixedItemList(Item[] items, int[] order) {
        super(0);
        this.items = items;
        this.ids = order;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-Item arguments, including null, return false without reaching the superclass lookup.
        if (!(obj instanceof Item)) return false;

        return super.contains((Item) obj);
    }

    @Override
    public final int size() {
        return items.length;
    }

    @Override
    public final Object get(int index) {
        return items[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Item)) return -1;

        return super.indexOf((Item) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Item)) return -1;

        return super.lastIndexOf((Item) obj);
    }
}
