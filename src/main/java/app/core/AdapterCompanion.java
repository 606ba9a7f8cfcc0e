package app.core;

/**
 * Companion object of WallpaperCollectionAdapter; it holds nothing of its own.
 */
public final class AdapterCompanion {
}
