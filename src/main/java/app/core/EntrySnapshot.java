package app.core;

/**
 * A notification entry as it was when a batch was taken: its dismissal state is copied, so later
 * changes to the entry do not reach the snapshot.
 */
public final class EntrySnapshot {
    public final NotificationEntry entry;
    public final boolean dismissed;
    public final Long dismissCount;
    public final Long dismissTime;

    public EntrySnapshot(NotificationEntry entry) {
        this.entry = entry;
        this.dismissed = entry.dismissed;
        this.dismissCount = entry.dismissCount;
        this.dismissTime = entry.dismissTime;
    }
}
