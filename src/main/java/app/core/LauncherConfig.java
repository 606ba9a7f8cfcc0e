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
    /** Where the launcher's usage is written (PrivateSpaceController's usage records): off the main thread. */
    public final kotlinx.coroutines.CoroutineScope scope =
            kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
}
