/*
 * Pairs a name with a list of items, both fixed at construction; the list is stored as given.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group of items with a name.
 */
public final class NamedItemGroup2 {
    public static final int NONE = 0;

    public final String name;
    public final List items;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedItemGroup2(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
