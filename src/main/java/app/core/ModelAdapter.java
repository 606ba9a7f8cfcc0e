package app.core;

/** Wraps one CacheKey of a SavedState's entry list for a ViewModelHolder, with its kind. */
public final class ModelAdapter {
    public final CacheKey key;
    public final int kind;

    public ModelAdapter(CacheKey key, int kind) {
        this.key = key;
        this.kind = kind;
    }
}
