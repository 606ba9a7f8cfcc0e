package app.core;

import android.os.SystemClock;

/**
 * Stand-in for the analytics SDK's task base (an analytics service, not rebuilt): a call run on the
 * client's queue (see AnalyticsClient), with the clock time at which it was made (MainDispatcher,
 * elapsed realtime in ms) and whether the app itself made it.
 */
public abstract class ClientTask implements Runnable {
    public final AnalyticsClient client;
    public final long MainDispatcher;
    public final boolean fromApp;

    public ClientTask(AnalyticsClient client, boolean fromApp) {
        this.client = client;
        this.fromApp = fromApp;
        this.MainDispatcher = SystemClock.elapsedRealtime();
    }
}
