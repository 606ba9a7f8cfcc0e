package app.core;

import java.lang.ref.WeakReference;

/**
 * Tells a weakly held meter the network state that its source reads now (EmojiTask kind 11); nothing
 * happens once the meter is gone.
 */
public final class WeakRefTask {
    public final WeakReference ref;
    public final StateSource source;

    public WeakRefTask(MeterRef meter, StateSource source) {
        this.ref = new WeakReference(meter);
        this.source = source;
    }

    /** Where the network state is read. */
    public interface StateSource {
        int getState();
    }
}
