package app.core;

/**
 * The destination that an entry opens in the search (SearchScreen.openScreen: the entry and where its label comes
 * from), built on the screen host and the other dependencies of ScreenCallbacks. Its screen type is ALL and it
 * publishes the base's empty list: no file shows either (guesses).
 */
public final class OpenDestination extends BaseDestination {
    public final LabelSource labelSource;
    public final AppEntry entry;

    public OpenDestination(LabelSource labelSource, AppEntry entry, ScreenHost screenHost, Object onOpened,
                           Object onClosed, Object onStart, Object onStop, Object onBack, Object onEnter,
                           Object onReopen, Object onSwitch) {
        super(screenHost, ScreenType.ALL, new int[0], 0);
        this.labelSource = labelSource;
        this.entry = entry;
    }
}
