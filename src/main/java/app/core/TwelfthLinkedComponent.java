package app.core;

import org.koin.core.Koin;

/** Link 12 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwelfthLinkedComponent extends KoinScope {
    public TwelfthLinkedComponent(Koin koin) {
        super(koin);
    }
}
