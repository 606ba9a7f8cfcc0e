package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK's event sender (an analytics service, not rebuilt): it takes one
 * event with its origin, time and flags and writes it to the log (Analytics2); nothing is sent.
 * It also holds the state that the trigger registration's failure handling reads and writes
 * (CrashlyticsHolder.onFailure): the measurement core it belongs to, whether a registration is
 * under way, the back-off delay, whether the last failure came from a background restriction, and
 * the reports waiting for another try.
 */
public class EventSender {

    /** The measurement core this sender belongs to. */
    public Object context;
    /** Whether a registration is under way. */
    public boolean active;
    /** Whether the last failure came from the app being restricted in the background. */
    public boolean backgroundRestricted;
    /** The wait before the next try, doubled after each failure that is retried. */
    public int retryDelaySeconds = 1;
    /** The retry that the last retried failure scheduled, made once and scheduled again each time. */
    public TriggerRetryTask retryTask;

    private final List<Object> pending = new ArrayList<>();

    /** Takes one event; the time and the flags are not used by the log. */
    public void dispatch(String name, String origin, long timestamp, Bundle params,
            boolean isAuto, boolean isBackground, boolean isCritical) {
        Analytics2.logEvent(name, params);
    }

    /** The same event in the order EventDispatcher gives it (origin first, time last). */
    public void sendEvent(String origin, String name, Bundle params, boolean isAuto, boolean isBackground, long timestamp) {
        dispatch(name, origin, timestamp, params, isAuto, isBackground, false);
    }

    /** The reports waiting for another try. */
    public List<Object> getPending() {
        return pending;
    }

    /** The SDK checks here that it runs on its worker; this stand-in has no worker to check. */
    public void checkState() {
    }

    /** Drops the reports waiting for another try. */
    public void clearState() {
        pending.clear();
    }
}
