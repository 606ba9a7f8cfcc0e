package app.core;

import org.koin.core.Koin;

/** Link 25 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwentyFifthLinkedComponent extends KoinScope {
    public TwentyFifthLinkedComponent(Koin koin) {
        super(koin);
    }
}
