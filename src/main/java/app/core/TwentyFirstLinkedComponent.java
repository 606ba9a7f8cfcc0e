package app.core;

import org.koin.core.Koin;

/** Link 21 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class TwentyFirstLinkedComponent extends KoinScope {
    public TwentyFirstLinkedComponent(Koin koin) {
        super(koin);
    }
}
