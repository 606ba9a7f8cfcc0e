/*
 * Holds an insertion-ordered map, either empty or copied from a MapSource.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapHolder<K, V> {
    public final LinkedHashMap<K, V> map;

    public MapHolder() {
        this.map = new LinkedHashMap<>();
    }

    // Copies the entries of the given source.
    public MapHolder(MapSource source) {
        Map sourceMap = source.map;
        // Shallow copy in the source's iteration order; afterwards the two maps change
        // independently.
        this.map = new LinkedHashMap<>(sourceMap);
    }
}
