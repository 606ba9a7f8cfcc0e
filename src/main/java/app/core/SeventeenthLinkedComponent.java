package app.core;

import org.koin.core.Koin;

/** Link 17 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class SeventeenthLinkedComponent extends KoinScope {
    public SeventeenthLinkedComponent(Koin koin) {
        super(koin);
    }
}
