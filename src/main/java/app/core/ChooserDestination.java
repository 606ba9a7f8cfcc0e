package app.core;

/** A destination whose share action hands its intent to the system's chooser, started from the destination's context. */
public abstract class ChooserDestination extends BaseDestination {
    public ChooserDestination(ScreenHost screenHost, ScreenType screenType, int[] iArr, int flags) {
        super(screenHost, screenType, iArr, flags);
    }
}
