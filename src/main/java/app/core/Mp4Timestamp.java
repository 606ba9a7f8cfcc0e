/*
 * Immutable value with a creation time, a modification time and a timescale, all stored as longs
 * and compared, hashed and printed field by field.
 */
package app.core;

public final class Mp4Timestamp implements Timestamped {
    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    public Mp4Timestamp(long creationTimestamp, long modificationTime, long timescale) {
        this.creationTime = creationTimestamp;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or any other type is unequal; the class is final, so no subclass can break
        // symmetry.
        if (!(obj instanceof Mp4Timestamp)) {
            return false;
        }
        Mp4Timestamp other = (Mp4Timestamp) obj;
        return this.creationTime == other.creationTime && this.modificationTime == other.modificationTime && this.timescale == other.timescale;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order creation, modification, timescale: it seeds with 527 (17 * 31)
        // and multiplies the running total by 31 before each add, so equal objects get equal
        // hashes.
        return StringUtil.hashLong(this.timescale) + ((StringUtil.hashLong(this.modificationTime) + ((StringUtil.hashLong(this.creationTime) + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Mp4Timestamp: creation time=" + this.creationTime + ", modification time=" + this.modificationTime + ", timescale=" + this.timescale;
    }
}
