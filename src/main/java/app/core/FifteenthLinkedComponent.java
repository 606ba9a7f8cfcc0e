package app.core;

import org.koin.core.Koin;

/** Link 15 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class FifteenthLinkedComponent extends KoinScope {
    public FifteenthLinkedComponent(Koin koin) {
        super(koin);
    }
}
