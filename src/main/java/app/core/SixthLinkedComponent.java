package app.core;

import org.koin.core.Koin;

/** Link 6 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class SixthLinkedComponent extends KoinScope {
    public SixthLinkedComponent(Koin koin) {
        super(koin);
    }
}
