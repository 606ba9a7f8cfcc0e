package dralalio.launcher.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.Analytics2;
import app.core.AnalyticsTracker;
import app.core.CacheClearable;

/**
 * The analytics tracker that the container hands out: it keeps the user properties that are set
 * (a null value clears one) and logs each event with them through the app's analytics log.
 */
public class AnalyticsTrackerImpl implements AnalyticsTracker {
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    /** The caches that register with the tracker when they are made (FontManager's downloaded fonts). */
    public final Caches instance = new Caches();

    @Override
    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
    }

    /** Logs the event named name with the user properties set so far (none: no parameters). */
    public void logEvent(String name) {
        Bundle params = null;
        synchronized (userProperties) {
            if (!userProperties.isEmpty()) {
                params = new Bundle();
                for (Map.Entry<String, String> property : userProperties.entrySet()) {
                    params.putString(property.getKey(), property.getValue());
                }
            }
        }
        Analytics2.logEvent(name, params);
    }

    /** The caches registered with the tracker, in the order they were made. */
    public static final class Caches {
        public final List<CacheClearable> registered = new ArrayList<>();

        /** Registers a cache (FontManager's init calls it with itself). */
        public synchronized void requireJsonEncoder(CacheClearable cache) {
            registered.add(cache);
        }
    }
}
