/*
 * Collects items into an insertion-ordered set and hands them to the store action in one batch
 * when flush runs. add merges new items and makes sure a background job is running on the
 * dispatcher. flush passes the set to the store, drops it, sets dirty back to true and cancels
 * that job. While dirty is true, the next add whose collection hash the tracker has not seen
 * cancels the current job once and clears dirty.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class BatchLoader {
    public final ActionFunction store;
    public final CoroutineScope dispatcher;
    public final HashTracker seenHashes;
    public LaunchedJob pendingJob;
    public LinkedHashSet pendingItems;
    public boolean dirty;
    public final long timeoutMillis;
    public final long delayMillis;

    public BatchLoader(long trackerTimeout, long timeoutMillis, long delayMillis, ActionFunction store, CoroutineScope dispatcher, DatabaseOpener opener) {
        this.timeoutMillis = timeoutMillis;
        this.delayMillis = delayMillis;
        this.store = store;
        this.dispatcher = dispatcher;
        this.seenHashes = new HashTracker(opener.seenHashCache, 8, trackerTimeout);
        // Starts true, so the first unseen collection cancels any job before a new one is
        // launched.
        this.dirty = true;
    }

    public final void flush() {
        LinkedHashSet items = pendingItems;
        if (items == null) return;
        store.execute(items);
        pendingItems = null;
        dirty = true;
        UpdateJob job = pendingJob;
        if (job != null) job.cancel(null);
        pendingJob = null;
    }

    public final void add(Collection items) {
        LinkedHashSet pending = pendingItems;
        if (pending == null) {
            pending = new LinkedHashSet<>();
            pendingItems = pending;
        }
        boolean changed = pending.addAll(items);
        // If nothing new was added, the hash check and the job are left alone; an empty or fully
        // pending collection returns here.
        if (!changed) return;
        boolean isDuplicate = seenHashes.contains(items.hashCode());
        if (!isDuplicate && dirty) {
            dirty = false;
            UpdateJob job = pendingJob;
            if (job != null) job.cancel(null);
        }
        UpdateJob existingJob = pendingJob;
        // A job is launched only when none exists or the last one is no longer active, so repeated
        // adds share one job.
        if (existingJob == null || !existingJob.isActive()) {
            BackgroundTaskLambda op = new BackgroundTaskLambda(this, null, 23);
            pendingJob = CoroutineLauncher.launch(dispatcher, null, 0, op, 3);
        }
    }
}
