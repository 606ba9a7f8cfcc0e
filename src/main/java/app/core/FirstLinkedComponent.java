package app.core;

import org.koin.core.Koin;

/** Link 1 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class FirstLinkedComponent extends KoinScope {
    public FirstLinkedComponent(Koin koin) {
        super(koin);
    }
}
