package app.core;

/**
 * Callers share INSTANCE, so every get reads the same delegate, created once with a ContentCache.
 */
public final class SingletonProvider implements Supplier2 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final LazyHolder delegate;

    public SingletonProvider() {
        ContentCache producer = new ContentCache();
        this.delegate = new LazyHolder(producer);
    }

    @Override
    public final Object get() {
        return (ContentCache) this.delegate.value;
    }
}
