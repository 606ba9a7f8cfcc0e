package app.core;

/**
 * The launcher's run-time state flags, one instance in the container (ServiceFactory case 18 builds it
 * with no arguments): whether the config is enabled (while it is not, the changelog preferences are
 * written and the favourites analytics sent), whether it is dirty (cleared once the changelog step
 * ran), and whether the search gesture is blocked while no block timer runs (SearchGesturePolicy).
 * All start false.
 */
public final class LauncherConfig {
    public boolean enabled;
    public boolean dirty;
    public boolean searchGestureBlocked;
}
