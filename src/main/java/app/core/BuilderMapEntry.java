/*
 * Reads and writes a BuilderMap through a fixed slot rather than copying, so it reflects later
 * changes to that slot.
 */
package app.core;

import java.util.Map;
import java.util.Objects;

/** One entry of a set builder's map, read through its slot. */
public final class BuilderMapEntry implements Map.Entry {
    public final BuilderMap map;
    public final int index;

    public BuilderMapEntry(BuilderMap map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return map.keysArray[index];
    }

    @Override
    public Object getValue() {
        Object[] values = map.valuesArray;
        // valuesArray stays null until any entry's setValue, so every value reads as null before
        // then.
        return values == null ? null : values[index];
    }

    @Override
    public Object setValue(Object value) {
        map.checkIsMutable();
        if (map.valuesArray == null) {
            // Sized to keysArray's current capacity so each slot gets a cell; addKey then grows
            // both arrays together.
            map.valuesArray = new Object[map.keysArray.length];
        }
        Object old = map.valuesArray[index];
        map.valuesArray[index] = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) other).getKey())
                && Objects.equals(getValue(), ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        // The Map.Entry contract's key-XOR-value hash, so equal entries from other maps hash
        // alike.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
