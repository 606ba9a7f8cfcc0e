package app.core;

public interface StyleDefaults {

    /**
     * Every use shares the one StyleDefaultsImpl.INSTANCE.
     */
    public StyleDefaultsImpl Companion = StyleDefaultsImpl.INSTANCE;
}
