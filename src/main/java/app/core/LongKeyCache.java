/*
 * Contract for a long-keyed store: insert, slot lookup, key and value reads, removal and clearing.
 */
package app.core;

public interface LongKeyCache {
    long keyAt(long j);

    boolean insert(CacheEntry entry, long j);

    long lookupSlot(long j);

    void remove(long j);

    void clear();

    ServiceFactory valueAt(long j);
}
