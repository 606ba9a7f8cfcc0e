package app.core;

import org.koin.core.Koin;

/** Link 9 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class NinthLinkedComponent extends KoinScope {
    public NinthLinkedComponent(Koin koin) {
        super(koin);
    }
}
