/*
 * Filter with id "completed" whose item list is one shared, immutable one-element list holding
 * CompletedItem.INSTANCE.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class CompletedFilter implements Filter {
    public static final CompletedFilter INSTANCE = new CompletedFilter();
    public static final List ITEMS = Collections.singletonList(CompletedItem.INSTANCE);

    @Override
    public final List getItems() {
        return ITEMS;
    }

    @Override
    public final String getId() {
        return "completed";
    }
}
