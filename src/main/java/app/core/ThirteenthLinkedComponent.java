package app.core;

import org.koin.core.Koin;

/** Link 13 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class ThirteenthLinkedComponent extends KoinScope {
    public ThirteenthLinkedComponent(Koin koin) {
        super(koin);
    }
}
