package app.core;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;

/**
 * Records which states a scope reads: key is the scope observed now, index the number of its
 * current pass, entry the reads of that scope (state to pass), registry every scope's reads.
 */
public final class ScopedRecorder {
    public final MutableScatterMap<Object, MutableObjectIntMap<Object>> registry = new MutableScatterMap<>();
    public Object key;
    public int index;
    public MutableObjectIntMap<Object> entry;

    /** Records that the scope key read value during pass index. */
    public void record(Object value, int index, Object key, MutableObjectIntMap<Object> entry) {
        entry.put(value, index);
    }
}
