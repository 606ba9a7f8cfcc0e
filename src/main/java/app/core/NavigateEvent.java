package app.core;

/** One navigation of a router: whether the search is visible, and the screen and route it goes to. */
public final class NavigateEvent {
    public final boolean visible;
    public final int screenId;
    public final int routeId;

    public NavigateEvent(boolean visible, int screenId, int routeId) {
        this.visible = visible;
        this.screenId = screenId;
        this.routeId = routeId;
    }
}
