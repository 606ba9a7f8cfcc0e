package app.core;

/** A loading observer's state on the frame callback (LoadingObserver): whether it is active. */
public final class ActiveState {
    public final boolean active;

    public ActiveState(boolean active) {
        this.active = active;
    }
}
