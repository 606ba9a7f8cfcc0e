package app.core;

import org.koin.core.Koin;

/** Link 4 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class FourthLinkedComponent extends KoinScope {
    public FourthLinkedComponent(Koin koin) {
        super(koin);
    }
}
