package app.core;

import org.koin.core.Koin;

/** Link 30 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class FinalLinkedComponent extends KoinScope {
    public FinalLinkedComponent(Koin koin) {
        super(koin);
    }
}
