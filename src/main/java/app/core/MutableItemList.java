/*
 * A list that can append plain items, copy itself and convert itself to a plain list.
 */
package app.core;

import java.util.List;

public interface MutableItemList extends List {
    void appendItem(PlainItem item);

    MutableItemList copyList();

    List toPlainList();
}
