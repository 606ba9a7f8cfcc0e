package app.core;

/**
 * The wallpaper collection's empty state (WallpaperCollectionActivity.listEvent): whether the list
 * shows it, and the listener that shows or hides it when that changes (WallpaperCollectionAdapter
 * sets visible while a category is expanded, then asks the listener to refresh).
 */
public final class ListEvent {
    public boolean visible;
    public EmptyStateListener emptyStateListener;
}
