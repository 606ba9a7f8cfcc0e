package app.core;

/**
 * The click of a home-features row that leads elsewhere (kind 0 the folders row, 1 the calendar agenda
 * row, 2 the smart search row). The smart search row opens the search settings page (SearchSettingsAction 0,
 * over the page's search settings) on their settings host. No file shows the page that the other two open, so
 * their click is left to the row itself: false, as the screen's other link handlers answer once they have acted.
 */
public final class RouteHandler implements LinkClickListener {
    public final HomeFeaturesScreen screen;
    public final int kind;

    public RouteHandler(HomeFeaturesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
        if (kind == 2) {
            ChannelHolder search = screen.layoutSettings;
            BatchSettings.submit(search.scope, new SearchSettingsAction(search, 0));
            return true;
        }
        return false;
    }
}
