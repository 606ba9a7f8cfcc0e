package app.core;

import org.koin.core.Koin;

/** Link 26 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwentySixthLinkedComponent extends KoinScope {
    public TwentySixthLinkedComponent(Koin koin) {
        super(koin);
    }
}
