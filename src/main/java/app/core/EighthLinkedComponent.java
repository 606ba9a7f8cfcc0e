package app.core;

import org.koin.core.Koin;

/** Link 8 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class EighthLinkedComponent extends KoinScope {
    public EighthLinkedComponent(Koin koin) {
        super(koin);
    }
}
