package app.core;

import java.net.HttpURLConnection;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The state of the remote data loader's streaming connection: whether it is stopped, the open
 * connection, and the retry that reschedule runs again after a delay. Reads and writes of stopped
 * and connection take lock.
 */
public final class RealtimeConnectionState {
    public final Object lock = new Object();
    public boolean stopped;
    public HttpURLConnection connection;
    private final Runnable connect;
    private final ScheduledExecutorService scheduler = newScheduler();

    private static ScheduledExecutorService newScheduler() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread thread = Executors.defaultThreadFactory().newThread(runnable);
            thread.setDaemon(true);
            return thread;
        });
        executor.setKeepAliveTime(1, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public RealtimeConnectionState(Runnable connect) {
        this.connect = connect;
    }

    /** Runs the connection attempt again after delayMillis, unless the connection is stopped by then. */
    public void reschedule(long delayMillis) {
        scheduler.schedule(() -> {
            synchronized (lock) {
                if (stopped) return;
            }
            connect.run();
        }, delayMillis, TimeUnit.MILLISECONDS);
    }
}
