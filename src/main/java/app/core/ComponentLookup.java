package app.core;

import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;

/**
 * StartupInitializer's walk through the linked components: each one is looked up by its class
 * from the resolver of the one before it, and hands on the container it belongs to, whose resolver
 * (resolverHolder.resolver) serves the next lookup. The container's table of factories (MapBuilder)
 * is one of the links; it belongs to the container that it names as primary.
 */
public final class ComponentLookup {
    private ComponentLookup() {
    }

    public static KoinScope lookup(Class type, DependencyResolver resolver, Qualifier qualifier, Function0 parameters) {
        Object component = resolver.resolve(ClassLookup.lookupKey(type), qualifier, parameters);
        return component instanceof MapBuilder ? ((MapBuilder) component).primary : (KoinScope) component;
    }
}
