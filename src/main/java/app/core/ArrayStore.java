package app.core;

import androidx.collection.ArrayMap;

/** A small array-backed map (CurveType's store for every kind but 5): AndroidX's ArrayMap with the given capacity. */
public final class ArrayStore<K, V> extends ArrayMap<K, V> {
    public ArrayStore(int capacity) {
        super(capacity);
    }
}
