/*
 * Turns each item of a ReportBatch into a ReportEntry, shortening any value longer than 256
 * characters. It then adds the whole list to the store's queue while holding the queue's lock.
 * When that add changes the queue, the queue is drained and the drained items go to the store
 * context's tail as one DispatchedTask with code 21.
 */
package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ReportSender {
    public final MarkedTask store;

    public ReportSender(MarkedTask marked) {
        this.store = marked;
    }

    public final void submitReports(ReportBatch batch) {
        MarkedTask marked = this.store;
        Iterable reports = batch.reports;
        List<ReportEntry> list = new ArrayList<>(CollectionUtils.sizeHint(reports, 10));
        for (ReportItem item : (Iterable<ReportItem>) reports) {
            // Every report must be a SimpleReportItem, or this cast throws ClassCastException.
            SimpleReportItem simpleItem = (SimpleReportItem) item;
            String name = simpleItem.name;
            String key = simpleItem.key;
            String value = simpleItem.value;
            String type = simpleItem.type;
            long timestamp = simpleItem.timestamp;
            EntryDefaults defaults = EntryDefaultsHolder.defaults;
            // Values are capped at 256 characters.
            if (value.length() > 256) {
                // For example, a 300-character value keeps its first 256 characters, and one of
                // exactly 256 is left unchanged.
                value = value.substring(0, 256);
            }
            list.add(new ReportEntry(name, key, value, type, timestamp));
        }
        // Adding and draining share one synchronized block, so no other thread locking the same
        // queue can add items between the two steps.
        synchronized (marked.queue) {
            if (marked.queue.addAll(list)) {
                List pending = marked.queue.drain();
                marked.context.tail.enqueue(new DispatchedTask(21, marked, pending));
            }
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
