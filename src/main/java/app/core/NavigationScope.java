package app.core;

/**
 * The search's own destination, of the SEARCH screen type (SearchScreen.logSearchOpened switches to it when the search
 * opens; DeepLinkHandler keeps the one it acts in): built from the home navigator it returns to, the search's screen
 * host and the search's other view dependencies (SearchTransitions). No file shows items of its own: it publishes the
 * base's empty list (a guess).
 */
public final class NavigationScope extends BaseDestination {
    public final ColorListener navigator;

    public NavigationScope(ColorListener navigator, ScreenHost screenHost, Object transitionOut, Object enterAnimation,
                           Object exitAnimation, Object duration, Object interpolator) {
        super(screenHost, ScreenType.SEARCH, new int[0], 0);
        this.navigator = navigator;
    }
}
