package app.core;

/** The cache of home layouts, resolved from the app's container. */
public interface LayoutCache {
}
