package app.core;

import androidx.collection.ArrayMap;

/** A map for few entries (AndroidX's ArrayMap), made with room for capacity of them. */
public final class CompactMap extends ArrayMap<Object, Object> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
