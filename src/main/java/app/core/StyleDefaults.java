package app.core;

public interface StyleDefaults {

    /**
     * Every use shares the one StyleDefaultsImpl.INSTANCE.
     */
    public StyleDefaultsImpl Companion = StyleDefaultsImpl.INSTANCE;

    /** The same one instance, under the name IndexedValueProvider reads. */
    StyleDefaultsImpl INSTANCE = StyleDefaultsImpl.INSTANCE;
}
