package app.core;

/** The composition local that PoolHolder shares; with nothing provided it reads as null (ProviderSwitch 20). */
public final class PoolCache extends LocalKey {
    public PoolCache(Factory defaultFactory) {
        super(defaultFactory);
    }
}
