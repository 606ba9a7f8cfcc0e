/*
 * Backs a MutableItemList with a raw ArrayList, appending, copying and flattening through the
 * list's own methods.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** A MutableItemList over an array list (ListFactory.newList). */
public final class ItemArrayList extends ArrayList implements MutableItemList {

    public ItemArrayList() {
    }

    public ItemArrayList(List items) {
        super(items);
    }

    @Override
    public void appendItem(PlainItem item) {
        add(item);
    }

    @Override
    public MutableItemList copyList() {
        return new ItemArrayList(this);
    }

    @Override
    public List toPlainList() {
        // A plain ArrayList copy that is no longer a MutableItemList; changing it leaves this list
        // as it was.
        return new ArrayList(this);
    }
}
