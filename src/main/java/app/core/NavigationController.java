package app.core;

/**
 * An open settings page (ListHost): currentScreen is the screen built for it (a PreferenceScreen, whose title the
 * list shows), page the LinkHost it was built from, and activity the open page it was reached from (null for the
 * first), which back returns to (SettingsActivity.canKeepTask, LauncherViewModel.showPage).
 */
public class NavigationController {
    public Object currentScreen;
    public LinkHost page;
    public NavigationController activity;

    public NavigationController(Object currentScreen) {
        this.currentScreen = currentScreen;
    }

    /** The page, its built screen and the page it was opened from; mask names the arguments left at their defaults. */
    public NavigationController(LinkHost page, PreferenceScreen screen, NavigationController from, int mask) {
        this.currentScreen = screen;
        this.page = page;
        this.activity = from;
    }
}
