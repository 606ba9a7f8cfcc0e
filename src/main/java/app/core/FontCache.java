package app.core;

/**
 * The cache of loaded fonts: recent results in an LRU store, failed loads (null) kept for good in the
 * permanent store; both are read and written under lock.
 */
public final class FontCache {
    public final CacheLock lock = new CacheLock() {
    };
    public final LruStore recentResults = new LruStore(16);
    public final PermanentStore permanentResults = new PermanentStore();
}
