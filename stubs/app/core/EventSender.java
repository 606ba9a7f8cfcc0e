package app.core;

import android.os.Bundle;

/**
 * Stand-in for the analytics SDK's event sender (an analytics service, not rebuilt): it takes one
 * event with its origin, time and flags and writes it to the log (Analytics2); nothing is sent.
 */
public class EventSender {

    /** Takes one event; the time and the flags are not used by the log. */
    public void dispatch(String name, String origin, long timestamp, Bundle params,
            boolean isAuto, boolean isBackground, boolean isCritical) {
        Analytics2.logEvent(name, params);
    }
}
