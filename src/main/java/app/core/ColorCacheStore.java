package app.core;

/** The store over the colour cache, as the DI container builds it (DependencyFactory 8). */
public final class ColorCacheStore {
    public final ColorCache colorCache;

    public ColorCacheStore(ColorCache colorCache) {
        this.colorCache = colorCache;
    }
}
