package app.core;

import org.koin.core.Koin;

/** Link 10 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TenthLinkedComponent extends KoinScope {
    public TenthLinkedComponent(Koin koin) {
        super(koin);
    }
}
