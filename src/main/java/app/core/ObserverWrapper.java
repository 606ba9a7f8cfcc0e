/*
 * Wraps an observer registered on a LiveValue, tracking whether it is active and the last version
 * seen, which starts at -1. Subclasses decide activity through shouldBeActive, and by default
 * nothing is skipped.
 */
package app.core;

public abstract class ObserverWrapper {
    public boolean active;
    public final ValueObserver observer;
    public final LiveValue owner;
    public int lastVersion = -1;

    public ObserverWrapper(LiveValue owner, ValueObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();

    public boolean shouldSkip(OwnerState ownerState) {
        return false;
    }

    public void onActive() {
    }

    public final void setActive(boolean z) {
        // Same-value calls return at once, so the owner's counter moves only on a real change.
        if (z != this.active) {
            this.active = z;
            // Updates the owner's count of active observers and redelivers the value on activation
            int i = z ? 1 : -1;
            LiveValue liveValue = this.owner;
            liveValue.changeActiveCounter(i);
            if (this.active) {
                liveValue.dispatchingValue(this);
            }
        }
    }
}
