package app.core;

import java.util.AbstractMap;
import java.util.List;

/** An entry that cannot change: a key with a list of its values (what WrappedNavigableMap's poll methods return). */
public final class EntryWithValues extends AbstractMap.SimpleImmutableEntry {
    public EntryWithValues(Object key, List values) {
        super(key, values);
    }
}
