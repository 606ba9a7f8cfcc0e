package app.core;

/** The uploader of logged events; executor is the event store that keeps its client metrics. */
public class SyncContext extends ActionHost {
    public Object executor;
}
