package app.core;

import org.koin.core.Koin;

/** Link 3 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class ThirdLinkedComponent extends KoinScope {
    public ThirdLinkedComponent(Koin koin) {
        super(koin);
    }
}
