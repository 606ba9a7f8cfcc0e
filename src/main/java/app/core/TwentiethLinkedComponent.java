package app.core;

import org.koin.core.Koin;

/** Link 20 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwentiethLinkedComponent extends KoinScope {
    public TwentiethLinkedComponent(Koin koin) {
        super(koin);
    }
}
