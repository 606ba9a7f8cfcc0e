package app.core;

import androidx.work.PeriodicWorkRequest;

/**
 * A periodic WorkManager request under the name that TransitionSpecs uses; it hands on to the real
 * PeriodicWorkRequest that it wraps.
 */
public final class UniqueWorkRequest {
    public final PeriodicWorkRequest request;

    public UniqueWorkRequest(PeriodicWorkRequest request) {
        this.request = request;
    }
}
