/*
 * Runs one retry step: under the owner's lock it picks listeners for this attempt and attaches a
 * new RetryTask to the owner's scheduler.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class RetryRunnable implements Runnable {
    public final int attempt;
    public final RetryOwner owner;
    public final long delayMillis;

    public RetryRunnable(RetryOwner owner, int attempt, long delayMillis) {
        this.owner = owner;
        this.attempt = attempt;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        RetryOwner owner = this.owner;
        int attempt = this.attempt;
        long delayMillis = this.delayMillis;
      synchronized (owner) {
        int previousAttempt = attempt - 1;
        // The listener index falls as attempts rise: attempt 1 gives previousAttempt 0 and index
        // 3, and attempt 3 gives index 1.
        LoadListener responseListener = ((ResponseProvider) owner.responses).getListener(3 - previousAttempt);
        LoadListener storeListener = ((StoreProvider) owner.store).getListener();
        CardLayoutFactory.create(responseListener, storeListener).attach((ScheduledExecutorService) owner.scheduler, new RetryTask(owner, responseListener, storeListener, delayMillis, previousAttempt));
      }
    }
}
