package app.core;

/**
 * The notification of a batch that waits for the user on the batched notifications screen, as it was
 * when the batch was taken (holder); NotificationCleaner drops it once that entry is snoozed.
 */
public final class PendingBatch {
    public final EntrySnapshot holder;

    public PendingBatch(EntrySnapshot holder) {
        this.holder = holder;
    }
}
