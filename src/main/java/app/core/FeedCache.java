package app.core;

/** The cache of home feed rows, resolved from the app's container. */
public interface FeedCache {
}
