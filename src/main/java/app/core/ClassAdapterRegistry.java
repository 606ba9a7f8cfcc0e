/*
 * Creates and caches one message adapter per class in a registry shared by the whole process.
 * getAdapter returns a cached adapter when one exists. Otherwise it reads the class's proto info
 * from the factory and builds either a schema-based or a reflective adapter, depending on a flag
 * bit. It then publishes the adapter with putIfAbsent, so concurrent callers end up sharing one
 * instance.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class ClassAdapterRegistry {
    public final AdapterLookup adapterFactory;
    public static final ClassAdapterRegistry INSTANCE = new ClassAdapterRegistry();
    public final ConcurrentHashMap adapters = new ConcurrentHashMap();

    public ClassAdapterRegistry() {
        this.adapterFactory = new AdapterLookup(1);
    }

    public final MessageSchema2 getAdapter(Class targetClass) {
        MessageSchema2 adapter;
        Charset charset = CharsetUtil.UTF_8;
        // A null class is rejected through throwMissing; the return after it is reached only if
        // that call returns normally.
        if (targetClass == null) {
            IteratorErrors.throwMissing("messageType");
            return null;
        }
        MessageSchema2 existing = (MessageSchema2) this.adapters.get(targetClass);
        if (existing != null) {
            return existing;
        }
        AdapterLookup lookup = this.adapterFactory;
        lookup.getClass();
        TypeRegistry defaultRegistry = ReflectionHelper.registry;
        // Result is discarded.
        FieldDescriptor.class.isAssignableFrom(targetClass);

        ProtoInfo info = ((CurveType) lookup.value).getFactory(targetClass);
        // When bit 2 of flags is clear, the schema path is taken: for example, flags 1 gives 1 & 2
        // = 0, so AdapterFactory.create builds the adapter.
        if ((info.flags & 2) != 2) {
            int flags = SchemaConstants.DEFAULT_FLAGS;
            int mode = CrossFadeDrawable.DEFAULT_MODE;
            TypeRegistry registry = ReflectionHelper.registry;
            int syntax = info.getSyntax();
            ConfigType fieldFilter = syntax - 1 != 1 ? DefaultFieldFilter.INSTANCE : null;
            int strategy = StrategyConstants.DEFAULT_STRATEGY;
            adapter = AdapterFactory.create(info, registry, fieldFilter);
        } else {
            TypeRegistry registry2 = ReflectionHelper.registry;
            ConfigType filter = DefaultFieldFilter.INSTANCE;
            FieldInfo parser = info.defaultInstance;
            adapter = new ReflectiveClassAdapter(registry2, parser);
        }

        // If another thread stored an adapter first, that one is returned and the adapter built
        // here is dropped.
        MessageSchema2 previous = (MessageSchema2) this.adapters.putIfAbsent(targetClass, adapter);
        if (previous != null) {
            return previous;
        }
        return adapter;
    }
}
