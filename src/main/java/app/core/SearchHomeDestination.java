package app.core;

/**
 * The search's home destination (SearchScreen.commitScreen returns to it): the HOME screen around the navigator
 * (ColorListener) that holds the home's widgets and cards, over the start list's rows. ColorListener itself is the wallpaper listener that
 * start-up builds without a screen host, so the destination role has this name (BRIEF decision 2). Destinations
 * are equal by type, so a new one for the same home counts as the one shown.
 */
public final class SearchHomeDestination extends HomeFragment {
    public final ColorListener navigator;

    public SearchHomeDestination(ColorListener navigator, ScreenHost screenHost) {
        super(screenHost, new int[0], 0);
        this.navigator = navigator;
    }

    /**
     * The home's rows: the navigator's widgets that are list rows (the message cards, the media player), then the start
     * list's rows (the search screen's overlay, the home's list: its favourites first, then the apps).
     */
    @Override
    public java.util.List getItems() {
        java.util.List rows = new java.util.ArrayList();
        for (Object widget : navigator.widgets) {
            if (widget instanceof ViewItem) {
                rows.add(widget);
            }
        }
        rows.addAll(startList().getItems());
        return rows;
    }

    private BaseDestination startList() {
        return (BaseDestination) getConfig().overlay;
    }

    /** Shown, the home has the start list load its rows again: that list hears the model only while it shows itself. */
    @Override
    public void attach() {
        super.attach();
        startList().onDataChanged(null, null, null, null, null, false);
    }

    /** The model's lists changed while the home shows (a favourite added): the start list loads its rows again. */
    @Override
    public void onDataChanged(LoadedItem list, java.util.List added, java.util.List removed, java.util.List updated,
                              java.util.List other, boolean animate) {
        startList().onDataChanged(list, added, removed, updated, other, animate);
    }
}
