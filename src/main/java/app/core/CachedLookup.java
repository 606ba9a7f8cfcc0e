/*
 * Forwards each lookup to the wrapped cache, but first evicts the key's parent path; a key without
 * a parent is forwarded with no eviction.
 */
package app.core;

public final class CachedLookup extends ForwardingCache {
    public CachedLookup(CacheHandle cacheHandle) {
        super(cacheHandle);
    }

    @Override
    public final CachedResult getWithCleanup(FileSystemPath key, boolean hit) {
        FileSystemPath parent = key.getParent();
        if (parent != null) {
            evict(parent);
        }
        return this.delegate.getWithCleanup(key, hit);
    }
}
