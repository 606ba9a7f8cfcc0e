package app.core;

import android.os.Bundle;

/**
 * One analytics event: its name and parameters. {@link #Companion} is the receiver that callers hand
 * to the event helpers ({@link Analytics2}); {@link #record} and {@link #logEvent} log an event by name.
 */
public final class AnalyticsEvent {
    public static final AnalyticsEvent Companion = new AnalyticsEvent("", new Bundle());

    public final String name;
    public final Bundle params;

    public AnalyticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    public static void record(String name) {
        Analytics2.logEvent(name);
    }

    public static void logEvent(String name) {
        Analytics2.logEvent(name);
    }
}
