package app.core;

/**
 * The crash reporter's worker as CrashlyticsHolder hands its events to it: the executor that runs
 * each dispatch task in order (CrashlyticsHolder.dispatchEvent).
 */
public final class DrmInit {
    public final Object executor;

    public DrmInit(Object executor) {
        this.executor = executor;
    }
}
