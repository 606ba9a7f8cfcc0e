package app.core;

import org.koin.core.Koin;

/** Link 7 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class SeventhLinkedComponent extends KoinScope {
    public SeventhLinkedComponent(Koin koin) {
        super(koin);
    }
}
