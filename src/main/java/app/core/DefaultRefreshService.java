package app.core;

/**
 * The refresh service that the DI container hands out under RefreshService. The first commit shows
 * only that start-up calls refresh() on it, not what is refreshed, so the work is left to the
 * class that extends this one.
 */
public abstract class DefaultRefreshService implements RefreshService {
}
