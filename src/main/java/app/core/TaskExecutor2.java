/*
 * Blocks the caller until a load listener finishes, for at most a few seconds, using one shared
 * background thread for its completion callback. It then turns the listener's final state into a
 * return or an exception.
 */
package app.core;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskExecutor2 {
    /**
     * One thread with an unbounded queue; tasks rejected after shutdown are dropped silently by
     * the discard policy.
     */
    public static final ExecutorService backgroundExecutor = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(new AtomicLong(1L)), new ThreadPoolExecutor.DiscardPolicy()));

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(new ShutdownRunnable(1, backgroundExecutor),
                "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
    }

    public static void awaitTask(LoadListener loadListener) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        loadListener.handle(backgroundExecutor, new CallbackHub(29, countDownLatch));

        // The main thread waits 3000 ms and other threads wait 4000 ms. The await result is
        // ignored, and the listener's state decides the outcome.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(3000L, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(4000L, TimeUnit.MILLISECONDS);
        }
        if (loadListener.isDone()) {
            loadListener.getResult();
            return;
        }

        if (loadListener.cancelled) {
            throw new CancellationException("Task is already canceled");
        }

        if (loadListener.isFailed()) {
            throw new IllegalStateException(loadListener.getFailureMessage());
        }

        // Reached when the wait ended with the listener neither done, cancelled nor failed.
        throw new TimeoutException();
    }
}
