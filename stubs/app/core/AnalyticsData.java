package app.core;

import android.util.Log;

import java.util.List;

/**
 * Stand-in for the analytics SDK's stored analytics data (an analytics service, not rebuilt): the
 * events that the client logged. Resetting it drops them; nothing is sent anywhere.
 */
public final class AnalyticsData {
    private final List<AnalyticsEvent> events;

    public AnalyticsData(List<AnalyticsEvent> events) {
        this.events = events;
    }

    /** Drops the stored events; elapsedRealtime is when the reset was asked for. */
    public void resetAnalyticsData(long elapsedRealtime) {
        events.clear();
        Log.i("AnalyticsData", "analytics data reset (asked at " + elapsedRealtime + " ms)");
    }
}
