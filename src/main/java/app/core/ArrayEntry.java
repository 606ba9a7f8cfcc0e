/*
 * Read-only Map.Entry holding a key and a value. Its equals and hashCode follow the Map.Entry
 * rules, so it matches any entry with equal key and value.
 */
package app.core;

import java.util.Map;
import java.util.Objects;

/** A read-only key and value pair that a map's iterator hands out. */
public final class ArrayEntry implements Map.Entry {
    public final int kind;
    public final Object key;
    public final Object value;

    public ArrayEntry(int kind, Object key, Object value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        // Every call throws, because the entry cannot be changed.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        // The other side may be any Map.Entry, not only an ArrayEntry. kind is not compared.
        return other instanceof Map.Entry
                && Objects.equals(key, ((Map.Entry) other).getKey())
                && Objects.equals(value, ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        // A null key or value counts as 0. An entry whose key and value have the same hash gets 0.
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }
}
