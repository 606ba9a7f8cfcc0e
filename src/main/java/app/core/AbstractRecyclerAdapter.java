package app.core;

import java.util.List;

/** The base of the list adapters: the class of the items it shows and the items. */
public abstract class AbstractRecyclerAdapter {

    public final Class itemClass;

    public List items;

    public AbstractRecyclerAdapter(Class itemClass) {
        this(itemClass, EmptyList.INSTANCE);
    }

    public AbstractRecyclerAdapter(Class itemClass, List items) {
        this.itemClass = itemClass;
        this.items = items;
    }
}
