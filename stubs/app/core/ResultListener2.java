package app.core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Stand-in: the analytics SDK's measurement service component (an analytics service that is not
 * rebuilt). Its timers read the time source it hands out, the device's clock.
 */
public class ResultListener2 {

    public Clock getTimeSource() {
        return DefaultClock.getInstance();
    }

    /** The measurement core the service works for (null until it is attached). */
    public AppMeasurementContext context;

    private java.util.concurrent.Executor executor;

    /** The service's worker: one background thread that runs its work in order. */
    public synchronized java.util.concurrent.Executor getExecutor() {
        if (executor == null) {
            executor = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "measurement-service");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    /**
     * An upload's outcome (the batch upload of CueList, failed flag first). The stand-in sends no
     * uploads, so nothing waits on an outcome and it is dropped.
     */
    public void onResult(boolean failed, int status, Throwable error, byte[] response, String appId, java.util.List batchIds) {
    }

    /** A config fetch's outcome (ProxyHolder): dropped as onResult's, for the same reason. */
    public void onFailure(String appId, int status, Throwable error, byte[] response, java.util.Map headers) {
    }
}
