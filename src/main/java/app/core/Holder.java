/*
 * Exposes one shared cache, built once at class load on the main-dispatcher initializer.
 */
package app.core;

public abstract class Holder {
    public static final SharedCache DEFAULT;

    static {
        LazyInitializer lazyInitializer = LazyInitializer.MainDispatcher;
        DEFAULT = new SharedCache(lazyInitializer);
    }
}
