package app.core;

/**
 * The search's home destination (SearchScreen.commitScreen returns to it): the HOME screen around the navigator
 * (ColorListener) that holds the home's widgets and cards. ColorListener itself is the wallpaper listener that
 * start-up builds without a screen host, so the destination role has this name (BRIEF decision 2). Destinations
 * are equal by type, so a new one for the same home counts as the one shown.
 */
public final class SearchHomeDestination extends HomeFragment {
    public final ColorListener navigator;

    public SearchHomeDestination(ColorListener navigator, ScreenHost screenHost) {
        super(screenHost, new int[0], 0);
        this.navigator = navigator;
    }

    /** The home's rows: the navigator's widgets that are list rows (a message card's pair is not a row). */
    @Override
    public java.util.List getItems() {
        java.util.List rows = new java.util.ArrayList();
        for (Object widget : navigator.widgets) {
            if (widget instanceof ViewItem) {
                rows.add(widget);
            }
        }
        return rows;
    }
}
