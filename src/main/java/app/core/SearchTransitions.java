package app.core;

/**
 * What the search screen builds its own destination from (SearchScreen.logSearchOpened -> NavigationScope): the screen
 * host first, then the destination's other dependencies, in its constructor order. SearchScreen's `viewState` has this
 * role; the first commit's ViewState is a view's mutable state (another role, BRIEF decision 2).
 */
public final class SearchTransitions {
    public final ScreenHost transitionIn;
    public final Object transitionOut;
    public final Object enterAnimation;
    public final Object exitAnimation;
    public final Object duration;
    public final Object interpolator;

    public SearchTransitions(ScreenHost transitionIn, Object transitionOut, Object enterAnimation, Object exitAnimation,
                             Object duration, Object interpolator) {
        this.transitionIn = transitionIn;
        this.transitionOut = transitionOut;
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
