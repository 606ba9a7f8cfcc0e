package app.core;

/**
 * A holder made with its provider (AppUtils2.defaultInstance). instance is the shared component that ComponentFactory
 * 18 loads the holder for; none is set until one is given.
 */
public final class InstanceHolder {
    public static SharedComponent instance;

    public final InstanceProvider provider;

    public InstanceHolder(InstanceProvider provider) {
        this.provider = provider;
    }
}
