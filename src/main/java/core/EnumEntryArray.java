package core;

import java.util.AbstractList;
import java.util.RandomAccess;

/** An enum's constants as an unmodifiable list over its values() array. */
public final class EnumEntryArray extends AbstractList implements EnumEntryList, RandomAccess {
    private final Object[] entries;

    public EnumEntryArray(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
