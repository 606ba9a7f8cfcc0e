package app.core;

/** An item waiting in a list, with its state; CrashlyticsHolder wraps the ones in state 1. */
public final class PendingItem {
    public final int state;

    public PendingItem(int state) {
        this.state = state;
    }
}
