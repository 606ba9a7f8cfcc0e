package app.core;

import org.koin.core.Koin;

/** Link 22 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwentySecondLinkedComponent extends KoinScope {
    public TwentySecondLinkedComponent(Koin koin) {
        super(koin);
    }
}
