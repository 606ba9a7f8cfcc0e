package app.core;

/** Told when the wallpaper list's empty state may have changed, so that it shows or hides it. */
public interface EmptyStateListener {

    void refresh();
}
