package app.core;

/**
 * What is told of an icon pack style fetch: the tracked screen whose parent is what it is attached to while the
 * fetch runs (the icon pack screen clears it when the result arrives).
 */
public abstract class PackFetchListener extends TrackedScreen {
}
