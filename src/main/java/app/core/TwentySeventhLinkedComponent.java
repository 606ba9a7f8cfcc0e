package app.core;

import org.koin.core.Koin;

/** Link 27 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwentySeventhLinkedComponent extends KoinScope {
    public TwentySeventhLinkedComponent(Koin koin) {
        super(koin);
    }
}
