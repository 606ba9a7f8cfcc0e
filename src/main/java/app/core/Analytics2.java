package app.core;

import android.os.Bundle;
import android.util.Log;

/**
 * Static analytics event helpers. Callers pass the event companions (AnalyticsEvent.Companion,
 * ScreenEvent.Companion, ...) as the receiver, which are of this type, or the event's parameters.
 * The app's analytics backend is not part of this build: an event is written to the log.
 */
public class Analytics2 {
    public static final String TAG = "Analytics";

    /** Logs the event name with its parameters (null for none). */
    public static void logEvent(String name, Bundle params) {
        Log.i(TAG, params == null ? name : name + " " + params);
    }

    public static void logEvent(String name) {
        logEvent(name, (Bundle) null);
    }

    public static void logEvent(Bundle params, String name) {
        logEvent(name, params);
    }

    public static void logEvent(Object receiver, String name) {
        logEvent(name, (Bundle) null);
    }

    public static void logEvent$default(Object receiver, String name) {
        logEvent(name, (Bundle) null);
    }

    public static void log(Bundle params, String name) {
        logEvent(name, params);
    }

    public static void log(Object receiver, String name) {
        logEvent(name, (Bundle) null);
    }

    public static void track(Object receiver, String name) {
        logEvent(name, (Bundle) null);
    }

    public static void trackEvent(Object receiver, String name) {
        logEvent(name, (Bundle) null);
    }

    public static void send(Object receiver, String name) {
        logEvent(name, (Bundle) null);
    }

    /** Logs that the screen was shown. */
    public static void logScreen(Object receiver, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        logEvent("screen_view", params);
    }
}
