/*
 * Wraps one entry object so that two keys compare and hash by their entries rather than by
 * identity.
 */
package app.core;

/** The key of a cached result: equal for equal entries. */
public final class CacheKey {
    public final Object entry;

    public CacheKey(Object entry) {
        this.entry = entry;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && Equality.areEqual(entry, ((CacheKey) other).entry);
    }

    @Override
    public int hashCode() {
        // A null entry hashes to 0, so every key that wraps null falls into one bucket.
        return entry == null ? 0 : entry.hashCode();
    }

    @Override
    public String toString() {
        return "CacheKey(" + entry + ")";
    }
}
