package app.core;

import org.koin.core.Koin;

/** Link 16 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class SixteenthLinkedComponent extends KoinScope {
    public SixteenthLinkedComponent(Koin koin) {
        super(koin);
    }
}
