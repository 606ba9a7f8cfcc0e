package app.core;

/**
 * A one-time WorkManager request under the name that TransitionSpecs uses; it hands on to the real
 * androidx.work.OneTimeWorkRequest that it wraps.
 */
public final class OneTimeWorkRequest {
    public final androidx.work.OneTimeWorkRequest request;

    public OneTimeWorkRequest(androidx.work.OneTimeWorkRequest request) {
        this.request = request;
    }
}
