/*
 * Holds a single long as an immutable value, and equality uses only that long.
 */
package app.core;

public final class IndirectPointerData {
    public final long packedValue;

    public IndirectPointerData(long j) {
        this.packedValue = j;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IndirectPointerData)) {
            return false;
        }
        return this.packedValue == ((IndirectPointerData) obj).packedValue;
    }

    public final int hashCode() {
        long j = this.packedValue;
        // Folds the high 32 bits into the low 32, the same way Long.hashCode does, so equal values
        // hash equally.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ")";
    }
}
