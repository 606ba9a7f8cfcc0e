package app.core;

/** A notification as the database keeps it: its state and flags, and where it came from. */
public final class NotificationRecord {

    public final NotificationFlags flags;
    public final RecordMetadata meta;

    public NotificationRecord(NotificationFlags flags, RecordMetadata meta) {
        this.flags = flags;
        this.meta = meta;
    }
}
