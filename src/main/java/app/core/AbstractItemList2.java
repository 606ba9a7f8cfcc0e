/*
 * Abstract ItemListBase subclass whose constructor only passes the list to its parent.
 */
package app.core;

import java.util.List;

public abstract class AbstractItemList2 extends ItemListBase {
    public AbstractItemList2(List list) {
        super(list);
    }
}
