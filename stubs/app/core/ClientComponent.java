package app.core;

import android.os.Bundle;
import android.util.SparseArray;

/**
 * Stand-in for the analytics SDK's client component (an analytics service, not rebuilt), part of
 * the measurement core (AppMeasurementContext): it keeps the screen last reported and when, and
 * the trigger URI timestamps by source; the bundles handed to its messenger go nowhere.
 */
public final class ClientComponent {
    public final Screens screenTracker = new Screens();
    public final Sessions sessionTracker = new Sessions();
    public final Messenger messenger = new Messenger();
    private final SparseArray<Object> pending = new SparseArray<>();

    /** The trigger URI timestamps by source, waiting to be handed to the service. */
    public SparseArray<Object> getPending() {
        return pending;
    }

    /** The screen last reported. */
    public static final class Screens {
        public String screenName;

        public void setScreenName(String screenName) {
            this.screenName = screenName;
        }
    }

    /** When a screen view was last recorded (0 before any). */
    public static final class Sessions {
        private long lastScreenTime;

        public void recordScreenView(long timeMillis) {
            lastScreenTime = timeMillis;
        }

        public long getLastScreenTime() {
            return lastScreenTime;
        }
    }

    /** Where the SDK sends bundles to its service; this stand-in has no service and keeps the last one. */
    public static final class Messenger {
        public Bundle lastSent;

        public void send(Bundle bundle) {
            lastSent = bundle;
        }
    }
}
