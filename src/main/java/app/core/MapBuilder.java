package app.core;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.registry.InstanceRegistry;

/**
 * The container's table of instance factories (Koin's InstanceRegistry), as the start-up code
 * reaches it from the container (KoinScope.registryHolder) to file a binding made at run time;
 * primary leads back to the container.
 */
public final class MapBuilder {
    public final KoinScope primary;
    public final InstanceRegistry instances;

    public MapBuilder(KoinScope primary) {
        this.primary = primary;
        this.instances = primary.koin.getInstanceRegistry();
    }

    /** Files factory under mapping; an existing mapping is replaced only when allowOverride is set. */
    public static void register(MapBuilder registry, boolean allowOverride, String mapping, InstanceFactory<?> factory) {
        registry.instances.saveMapping(allowOverride, mapping, factory, false);
    }
}
