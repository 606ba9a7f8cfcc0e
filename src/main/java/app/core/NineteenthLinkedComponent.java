package app.core;

import org.koin.core.Koin;

/** Link 19 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class NineteenthLinkedComponent extends KoinScope {
    public NineteenthLinkedComponent(Koin koin) {
        super(koin);
    }
}
