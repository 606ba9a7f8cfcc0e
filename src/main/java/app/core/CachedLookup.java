package app.core;

public final class CachedLookup extends ForwardingCache {
    public CachedLookup(CacheHandle cacheHandle) {
        super(cacheHandle);
    }

    @Override
    public final CachedResult getWithCleanup(CacheKey2 key, boolean hit) {
        // The key's parent entry, if any, is evicted before the lookup is delegated.
        CacheKey2 parent = key.getParent();
        if (parent != null) {
            evict(parent);
        }
        return this.delegate.getWithCleanup(key, hit);
    }
}
