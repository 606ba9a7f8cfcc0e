package app.core;

import java.util.Map;

/** BakedVariantLoader's state: the variants chosen so far by experiment, and where they are saved. */
public final class LoaderContext {
    public final Map cache;
    public final Storage store;

    public LoaderContext(Map cache, Storage store) {
        this.cache = cache;
        this.store = store;
    }
}
