/*
 * Holds one shared SharedCache, built from a ComponentFactory given 24 and created when the class
 * is first loaded.
 */
package app.core;

public abstract class CacheHolder {
    public static final SharedCache CACHE = new SharedCache(new ComponentFactory(24));
}
