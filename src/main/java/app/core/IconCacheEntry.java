package app.core;

/** An entry of the icon cache; IconCache.defaultEntry is the empty one (ActionDispatcher 7). */
public final class IconCacheEntry {
}
