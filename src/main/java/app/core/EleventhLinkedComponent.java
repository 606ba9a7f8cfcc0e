package app.core;

import org.koin.core.Koin;

/** Link 11 of StartupInitializer's lookup chain (ComponentLookup): a component of the container that hands on its resolver. */
public final class EleventhLinkedComponent extends KoinScope {
    public EleventhLinkedComponent(Koin koin) {
        super(koin);
    }
}
