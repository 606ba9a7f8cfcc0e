package app.core;

import org.koin.core.Koin;

/** Link 23 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwentyThirdLinkedComponent extends KoinScope {
    public TwentyThirdLinkedComponent(Koin koin) {
        super(koin);
    }
}
