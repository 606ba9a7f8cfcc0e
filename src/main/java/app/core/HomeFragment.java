package app.core;

/**
 * The home screen's destination: the one that BaseDestination.updateVisibility lets republish the host's home items when
 * the screens switch back to it, where every other destination publishes its own visible items.
 */
public abstract class HomeFragment extends BaseDestination {

    public HomeFragment(ScreenHost screenHost, int[] ids, int flags) {
        super(screenHost, ScreenType.HOME, ids, flags);
    }
}
