package app.core;

import org.koin.core.Koin;

/** Link 2 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class SecondLinkedComponent extends KoinScope {
    public SecondLinkedComponent(Koin koin) {
        super(koin);
    }
}
