package app.core;

/**
 * The notification summary's app chooser, a destination of the search (ViewActionDispatcher 22): it is made with the
 * filter whose apps the summary batches and the search's screen host. No file shows its rows, so it starts with none
 * (a guess); its screen type, SETTINGS, is a guess too.
 */
public final class SearchEvent extends BaseDestination {
    public final ItemFilter apps;

    public SearchEvent(ItemFilter apps, ScreenHost screenHost) {
        super(screenHost, ScreenType.SETTINGS, new int[0], 0);
        this.apps = apps;
    }
}
