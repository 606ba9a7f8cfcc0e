package app.core;

import org.koin.core.Koin;

/**
 * The Koin container as the Java code reaches it. Callers walk from it to its scope registry under
 * several names (container, registry, scopeRegistry, ...) and from there to the root scope
 * (resolver, rootScope, bindings); this one object plays both roles, so each name leads to the
 * container's root scope.
 */
public class KoinScope {
    public final Koin koin;
    public final KoinScope container;
    public final KoinScope registry;
    public final KoinScope scopeRegistry;
    public final KoinScope componentRegistry;
    public final KoinScope resolverHolder;
    public final ComponentResolver resolver;
    public final ComponentResolver rootScope;
    public final ComponentResolver bindings;
    /** The container's table of instance factories. */
    public final MapBuilder registryHolder;

    public KoinScope(Koin koin) {
        this.koin = koin;
        this.container = this;
        this.registry = this;
        this.scopeRegistry = this;
        this.componentRegistry = this;
        this.resolverHolder = this;
        this.resolver = new ComponentResolver(koin.getScopeRegistry().getRootScope());
        this.rootScope = resolver;
        this.bindings = resolver;
        this.registryHolder = new MapBuilder(this);
    }
}
