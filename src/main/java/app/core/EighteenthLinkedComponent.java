package app.core;

import org.koin.core.Koin;

/** Link 18 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class EighteenthLinkedComponent extends KoinScope {
    public EighteenthLinkedComponent(Koin koin) {
        super(koin);
    }
}
