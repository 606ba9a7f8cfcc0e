package app.core;

import java.util.Objects;

/** A value with the key it belongs to (for example an icon target and its package name). */
public final class KeyedValue {
    public final String key;
    public final Object value;

    public KeyedValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyedValue)) {
            return false;
        }
        KeyedValue o = (KeyedValue) other;
        return Objects.equals(key, o.key) && Objects.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
