package app.core;

import org.koin.core.Koin;

/** Link 24 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwentyFourthLinkedComponent extends KoinScope {
    public TwentyFourthLinkedComponent(Koin koin) {
        super(koin);
    }
}
