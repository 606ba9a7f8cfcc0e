package app.core;

/** A file system that hands every call on to delegate; subclasses (CachedLookup) change the calls they override. */
public abstract class ForwardingCache extends CacheHandle {
    public final CacheHandle delegate;

    public ForwardingCache(CacheHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public CachedResult getWithCleanup(FileSystemPath key, boolean mustCreate) {
        return delegate.getWithCleanup(key, mustCreate);
    }

    @Override
    public void evict(FileSystemPath key) {
        delegate.evict(key);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
