package app.core;

import org.koin.core.Koin;

/** Link 5 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class FifthLinkedComponent extends KoinScope {
    public FifthLinkedComponent(Koin koin) {
        super(koin);
    }
}
