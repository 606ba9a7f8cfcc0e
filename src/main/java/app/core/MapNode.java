/*
 * Holds one mutable key-value pair as a Map.Entry. The key is fixed when the node is built, and
 * the value stays null until setValue replaces it and returns the old one.
 */
package app.core;

import java.util.Map;
import java.util.Objects;

/** One entry of a NodeMap: its key and the value it maps to. */
public final class MapNode implements Map.Entry {
    public final Object key;
    public Object value;

    public MapNode(Object key) {
        this.key = key;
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
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        // Any Map.Entry with equal key and value counts as equal, whatever its class.
        return other instanceof Map.Entry && Objects.equals(key, ((Map.Entry) other).getKey())
                && Objects.equals(value, ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        // The hash XORs both hashes, with null counting as 0, so a key and value whose hashes
        // match give 0.
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
