/*
 * Pairs a string key with a value; equality and the hash code use only the value.
 */
package app.core;

public final class ItemTag<T> {
    public final T value;
    public final String key;
    public static final KeyHasher Companion = new KeyHasher();

    public ItemTag(String key, T value) {
        this.value = value;
        this.key = key;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemTag)) {
            return false;
        }
        T t = this.value;
        T t2 = ((ItemTag<T>) other).value;
        // Keys are ignored, so tags ("a", 1) and ("b", 1) are equal.
        return EqualityUtils.areEqual(t, t2);
    }

    public final int hashCode() {
        T t = this.value;
        // A null value makes this throw NullPointerException.
        return t.hashCode();
    }
}
