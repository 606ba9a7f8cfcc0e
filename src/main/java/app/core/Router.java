package app.core;

/**
 * Carries the search's visibility to the launcher's screens (SearchScreen.setSearchVisible): while the launcher's
 * screen stack is empty the change is posted to the route host as a RouteAction; otherwise the router navigates to
 * its pending screen with the visibility, and the controller's flag 8 marks the route as changed.
 */
public final class Router {
    /** The launcher whose screen stack the router reads (a LauncherModel). */
    public final Object launcher;
    /** The host that route actions are posted to. */
    public final ActionDispatcher7 routeKey;
    /** The screen the next navigation goes to. */
    public PendingScreen pendingScreen = new PendingScreen(0, 0);
    public final RouteController controller = new RouteController();
    /** The last navigation, null before the first one. */
    public NavigateEvent current;

    public Router(Object launcher, ActionDispatcher7 routeKey) {
        this.launcher = launcher;
        this.routeKey = routeKey;
    }

    public void navigate(NavigateEvent event) {
        this.current = event;
    }
}
