package app.core;

/**
 * The analytics tracker that the container hands out: it keeps user properties for the events
 * that follow. {@link #logEvent} logs an event by name through the app's event helpers.
 */
public interface AnalyticsTracker {
    void setUserProperty(String name, String value);

    static void logEvent(Object receiver, String name) {
        Analytics2.logEvent(receiver, name);
    }
}
