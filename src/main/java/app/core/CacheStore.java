package app.core;

/**
 * The shared store that CacheProvider makes once and hands to every caller, and that the DI
 * container serves under this type; its callers use no member of it.
 */
public final class CacheStore {
}
