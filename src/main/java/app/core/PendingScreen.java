package app.core;

/** The screen a router goes to next: its screen id and the route it is reached by. */
public final class PendingScreen {
    public final int screenId;
    public final int routeId;

    public PendingScreen(int screenId, int routeId) {
        this.screenId = screenId;
        this.routeId = routeId;
    }
}
