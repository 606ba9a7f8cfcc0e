/*
 * Builds one SharedCache from a SerializerFactory2 when the class loads and exposes it as a static
 * constant.
 */
package app.core;

public abstract class SharedCacheHolder {
    public static final SharedCache instance;

    static {
        SerializerFactory2 factory = new SerializerFactory2(12);
        instance = new SharedCache(factory);
    }
}
