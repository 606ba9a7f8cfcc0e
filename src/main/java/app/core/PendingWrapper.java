package app.core;

/** A pending item in state 1, wrapped for CrashlyticsHolder.wrapPendingItems, which keeps the last one. */
public final class PendingWrapper {
    public final PendingItem item;

    public PendingWrapper(PendingItem item) {
        this.item = item;
    }
}
