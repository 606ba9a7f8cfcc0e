package app.core;

/**
 * A key shared through a scope (Dispatchers2.dispatchKey, made once by DrmSchemeList.create), with the handler that
 * gives its default when no value is provided.
 */
public final class ConfigType2 {
    public final Object defaultFactory;

    public ConfigType2(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
