package app.core;

import org.koin.core.Koin;

/** Link 14 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class FourteenthLinkedComponent extends KoinScope {
    public FourteenthLinkedComponent(Koin koin) {
        super(koin);
    }
}
