package app.core;

/**
 * A part that follows the app's events (AppUsageRefresher): the event kinds it is built for and its flag, kept as
 * given; the part hears the events through the listeners it registers itself with.
 */
public abstract class BaseEventListener {
    public final int[] eventKinds;
    public final boolean flag;

    protected BaseEventListener(int[] eventKinds, boolean flag) {
        this.eventKinds = eventKinds;
        this.flag = flag;
    }
}
