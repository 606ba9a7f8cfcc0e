package app.core;

import org.koin.core.Koin;

/** Link 28 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwentyEighthLinkedComponent extends KoinScope {
    public TwentyEighthLinkedComponent(Koin koin) {
        super(koin);
    }
}
