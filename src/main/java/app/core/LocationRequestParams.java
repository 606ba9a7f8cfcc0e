package app.core;

import android.os.WorkSource;

/**
 * One request for the current location, as LocationClient.getCurrentLocation builds it: how old a
 * cached fix may be, the granularity, the priority, how long to wait, whether throttling is
 * bypassed, the throttle behaviour, whom the request is made for and whom it impersonates.
 */
public final class LocationRequestParams {
    public final long maxUpdateAgeMillis;
    public final int granularity;
    public final int priority;
    public final long durationMillis;
    public final boolean bypass;
    public final int throttleBehavior;
    public final WorkSource workSource;
    public final Object impersonation;

    public LocationRequestParams(long maxUpdateAgeMillis, int granularity, int priority, long durationMillis, boolean bypass, int throttleBehavior, WorkSource workSource, Object impersonation) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.priority = priority;
        this.durationMillis = durationMillis;
        this.bypass = bypass;
        this.throttleBehavior = throttleBehavior;
        this.workSource = workSource;
        this.impersonation = impersonation;
    }
}
