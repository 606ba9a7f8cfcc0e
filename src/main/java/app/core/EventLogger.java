/*
 * Sends analytics events to an AnalyticsClient and registers per-origin listeners, after every
 * input passes the AnalyticsChecks tests. logEvent enqueues a LogEventTask. getListener builds a
 * handler for the "fiam" or "clx" origin and stores it in a concurrent map keyed by origin.
 */
package app.core;

import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

		public final class EventLogger implements AnalyticsConnector {
    /**
     * Volatile so that a write from one thread is seen by reads on other threads.
     */
    public static volatile EventLogger instance;

    public final ConcurrentHashMap listeners;
    public final AdapterLookup analytics;

    public EventLogger(AdapterLookup firebaseAnalytics) {
        AnimationProperty.checkNotNull(firebaseAnalytics);
        this.analytics = firebaseAnalytics;
        this.listeners = new ConcurrentHashMap();
    }

    public final void logEvent(String str, String str2, Bundle bundle) {
        if (AnalyticsChecks.isValidOrigin(str) && AnalyticsChecks.isValidParams(bundle, str2) && AnalyticsChecks.isAllowedEvent(str, str2, bundle)) {
            // For origin "clx" and event "_ae", "_r" is set to 1 in the bundle before it is
            // enqueued, which changes the caller's bundle.
            if ("clx".equals(str) && "_ae".equals(str2)) {
                bundle.putLong("_r", 1L);
            }
            AnalyticsClient analyticsClient = (AnalyticsClient) this.analytics.value;
            analyticsClient.enqueue(new LogEventTask(analyticsClient, str, str2, bundle, true));
        }
    }

    public final CategoryLabels getListener(String appId, TaskHost listener) {
        if (AnalyticsChecks.isValidOrigin(appId)) {
            boolean isEmpty = appId.isEmpty();
            ConcurrentHashMap concurrentHashMap = this.listeners;
            // A handler is built only when none is stored for this origin, so an origin that is
            // already registered returns null.
            if (isEmpty || !concurrentHashMap.containsKey(appId) || concurrentHashMap.get(appId) == null) {
                Object listenerHandler = null;
                if ("fiam".equals(appId)) {
                    AdapterLookup firebaseAnalytics = this.analytics;
                    listenerHandler = new ChoreographerHost(firebaseAnalytics, listener);
                } else if ("clx".equals(appId)) {
                    AdapterLookup firebaseAnalytics2 = this.analytics;
                    listenerHandler = new ContentHelper(firebaseAnalytics2, listener);
                }
                // Any origin other than "fiam" or "clx", including an empty one, leaves the
                // handler null, so nothing is stored and null is returned.
                if (listenerHandler != null) {
                    concurrentHashMap.put(appId, listenerHandler);
                    return new CategoryLabels(20);
                }
            }
        }
        return null;
    }
}
