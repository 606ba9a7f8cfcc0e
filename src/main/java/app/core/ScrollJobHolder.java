package app.core;

/** The job that a list runs once its scrolling has come to rest (ThemeScrollListener kind 0); at most one is held. */
public final class ScrollJobHolder {
    public CancellableJob job;
}
