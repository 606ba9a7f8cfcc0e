package app.core;

/**
 * The content of the weather settings dialog (its layout: the location header under an animation), made with whether
 * the weather was on when the dialog opened and the dialog's state; kind 3 is the dialog's. No file shows what it
 * fills in (a guess, BRIEF decision 5): the layout shows as inflated, and the call ends with Unit.
 */
public final class WeatherContentAction implements SuspendFunction {
    public final boolean enabled;
    public final WeatherDialogState state;
    public final int kind;

    public WeatherContentAction(boolean enabled, WeatherDialogState state, int kind) {
        this.enabled = enabled;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object call(Object first, Object second) {
        return Unit.INSTANCE;
    }
}
