package app.core;

/**
 * The refresh service that the DI container hands out under RefreshService. The first commit shows
 * only that start-up calls refresh() on it, not what is refreshed: nothing is loaded again (a guess).
 */
public class DefaultRefreshService implements RefreshService {
    @Override
    public void refresh() {
    }
}
