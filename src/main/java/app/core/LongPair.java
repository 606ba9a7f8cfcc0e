/*
 * Immutable pair of longs that compares equal by both values.
 */
package app.core;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null && getClass() == o.getClass()) {
                LongPair other = (LongPair) o;
                if (this.first == other.first && this.second == other.second) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each half is cut to int before mixing; for example, (1, 2) hashes to 1 * 31 + 2 = 33,
        // and pairs that differ only in their high 32 bits share a hash.
        return (((int) this.first) * 31) + ((int) this.second);
    }
}
