package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/** A list that cannot change, holding a copy of the elements that it was made from. */
public final class DrmSchemeList extends AbstractList {
    private final Object[] elements;

    private DrmSchemeList(Object[] elements) {
        this.elements = elements;
    }

    /** A list of the elements of collection, in its order; later changes to collection don't show. */
    public static DrmSchemeList copyOf(Collection collection) {
        return new DrmSchemeList(new ArrayList(collection).toArray());
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    /** The key that the empty list stands under (read before EmptySchemeList.INSTANCE is handed out). */
    public static final ConfigKey DEFAULT = new ConfigKey();

    /** A list of the set's elements in the set's order (a sorted set's order for a TreeSet). */
    public static DrmSchemeList fromSet(Set set) {
        return copyOf(set);
    }

    /** A shared key whose default comes from defaultFactory (Dispatchers2.dispatchKey). */
    public static ConfigType2 create(Object defaultFactory) {
        return new ConfigType2(defaultFactory);
    }
}
