package app.core;

/** The uploader of logged events; executor is the event store that keeps its client metrics. */
public class SyncContext extends ActionHost {
    public Object executor;
    /** The nodes handed on so far (ActionDispatcher8 11 makes the set on the first). */
    public Object callback;
    /** Told of each node handed on (a TrackerSink). */
    public Object sink;
    /** The results that ended syncs, in the order they came. */
    public final java.util.List<SyncResult> results = new java.util.ArrayList<>();

    public void sync(SyncResult result) {
        results.add(result);
    }
}
