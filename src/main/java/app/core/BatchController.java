package app.core;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * The notification batch that the notification cleaner shows (ActionDispatcher8's batch card builds one for the
 * cleaner, in the notifier's context): the batched notifications screen while it is open (host), the batch notification
 * that waits there (pending), and the state whose snapshot holds the batch's entries (IconLoadBlock 12 compares a new
 * list with them).
 */
public final class BatchController {
    public final b.NotificationCleaner cleaner;
    public final Context context;
    public BatchHost host;
    public PendingBatch pending;
    public final State state = new State();

    public BatchController(b.NotificationCleaner cleaner, Object unused, Context context) {
        this.cleaner = cleaner;
        this.context = context;
    }

    /** The batch's current snapshot, replaced as a whole when the entries change. */
    public static final class State {
        private volatile Snapshot snapshot = new Snapshot(Collections.emptyList());

        public Snapshot getSnapshot() {
            return snapshot;
        }

        public void setSnapshot(Snapshot snapshot) {
            this.snapshot = snapshot;
        }
    }

    /** The batch's entries at one moment. */
    public static final class Snapshot {
        public final List<?> entries;

        public Snapshot(List<?> entries) {
            this.entries = entries;
        }
    }
}
