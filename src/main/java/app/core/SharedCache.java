package app.core;

/** A value shared through a scope, with the factory that gives its default when none is provided. */
public final class SharedCache {
    public final Object defaultFactory;

    public SharedCache(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
