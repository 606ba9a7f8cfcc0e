package app.core;

import org.koin.core.Koin;

/** Link 29 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwentyNinthLinkedComponent extends KoinScope {
    public TwentyNinthLinkedComponent(Koin koin) {
        super(koin);
    }
}
