package app.core;

/**
 * An observer of state reads (ActionLambda 22 is its read callback): reads are recorded into the
 * current recorder while the lock is held. Compose's SnapshotStateObserver does this with a private
 * map type, so the app keeps its own.
 */
public final class SyncWrapper {
    public final Object lock = new Object();
    /** The recorder of the scope being observed now, or null. */
    public ScopedRecorder recorder;
}
