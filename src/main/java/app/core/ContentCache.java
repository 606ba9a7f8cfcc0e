package app.core;

/** The cache that SingletonProvider makes once and hands to every caller; its callers use no member of it. */
public final class ContentCache {
}
