package app.core;

import java.util.Arrays;

/** The entries of an enum, in declaration order, as an EntryList. */
public final class EntryListImpl extends EntryList {
    public EntryListImpl(Object[] entries) {
        items.addAll(Arrays.asList(entries));
    }
}
