package app.core;

/**
 * What the search screen builds an opened entry's destination from (SearchScreen.openScreen -> OpenDestination): the
 * screen host first, then the destination's other dependencies, in the destination's constructor order.
 */
public final class ScreenCallbacks {
    public final ScreenHost createScreen;
    public final Object onOpened;
    public final Object onClosed;
    public final Object onStart;
    public final Object onStop;
    public final Object onBack;
    public final Object onEnter;
    public final Object onReopen;
    public final Object onSwitch;

    public ScreenCallbacks(ScreenHost createScreen, Object onOpened, Object onClosed, Object onStart, Object onStop,
                           Object onBack, Object onEnter, Object onReopen, Object onSwitch) {
        this.createScreen = createScreen;
        this.onOpened = onOpened;
        this.onClosed = onClosed;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onBack = onBack;
        this.onEnter = onEnter;
        this.onReopen = onReopen;
        this.onSwitch = onSwitch;
    }
}
