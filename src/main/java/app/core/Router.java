package app.core;

/**
 * The home screen's HideAppsHost that the search is made with (SearchScreen.setSearchVisible, the hide-apps tip's start):
 * while the launcher's screen stack is empty it posts the hide-apps dialog (b.CaseLambda 15) to its route host;
 * otherwise it navigates to its pending screen and the controller (the onboarding's) marks the tip seen (bit 8).
 */
public final class Router extends HideAppsHost {
    /** The launcher whose screen stack the router reads (a LauncherModel). */
    public final Object launcher;
    /** The host that route actions are posted to. */
    public final ActionDispatcher7 routeKey;
    /** The screen the next navigation goes to. */
    public PendingScreen pendingScreen = new PendingScreen(0, 0);
    /** The last navigation, null before the first one. */
    public NavigateEvent current;

    public Router(Object launcher, ActionDispatcher7 routeKey, OnboardingController controller, PrivateSpaceTarget target) {
        super(controller, target);
        this.launcher = launcher;
        this.routeKey = routeKey;
    }

    /** Keeps a NavigateEvent as the last navigation; a section (the hidden apps page) opens on the home screen. */
    @Override
    public void navigate(Object screen) {
        if (screen instanceof NavigateEvent) {
            this.current = (NavigateEvent) screen;
            return;
        }
        new HiddenAppsNavigator(controller, target, org.koin.java.KoinJavaComponent.get(SearchScreen.class)).navigate(screen);
    }
}
