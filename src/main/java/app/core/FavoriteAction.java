package app.core;

/**
 * What runs after apps were added to the favourites (LauncherActionCoroutine2 5): the search screen
 * that switches back to its mode, the favourites list whose size is logged, and the launcher config
 * that says whether analytics are off.
 */
public final class FavoriteAction {
    public final Object screen;
    public final Object items;
    public final Object config;

    public FavoriteAction(Object screen, Object items, Object config) {
        this.screen = screen;
        this.items = items;
        this.config = config;
    }
}
