package app.core;

/** An entry of a cache (LongKeyCache takes them in under a long key). */
public interface CacheEntry {
}
