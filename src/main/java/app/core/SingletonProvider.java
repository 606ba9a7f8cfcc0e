package app.core;

/**
 * Callers share INSTANCE, so every get reads the same delegate, created once with a ContentCache.
 */
public final class SingletonProvider extends ProviderRegistration implements Supplier2 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final LazyHolder delegate;

    public SingletonProvider() {
        super(new ProviderBinding(ClassLookup.forClass(ContentCache.class), null, new ContentCacheDefinition(), 1), 0);
        ContentCache producer = new ContentCache();
        this.delegate = new LazyHolder(producer);
    }

    @Override
    public final Object get() {
        return (ContentCache) this.delegate.value;
    }

    /**
     * One single of a DI module (Koin's SingleInstanceFactory), as ModuleRegistry files it: the instance is
     * built once, by the binding's definition; this role holds no cache of its own.
     */
    public SingletonProvider(ProviderBinding binding) {
        super(binding, 0);
        this.delegate = null;
    }

    /** The definition of the cache as a single: the one ContentCache of the provider that holds it. */
    private static final class ContentCacheDefinition implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        @Override
        public Object invoke(Object resolver, Object parameters) {
            return INSTANCE.get();
        }
    }
}
