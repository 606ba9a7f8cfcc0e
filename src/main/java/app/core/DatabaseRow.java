package app.core;

/**
 * A stored notification with its channel's metadata (core.SuspendBlock builds it from a posted notification; DialogAction
 * 22 stores it: the channel row is found or written, then the notification takes its id). DialogAction names the two
 * parts row and key, the usage report (UsageReportUploadWorker) notification and metadata: one object each.
 */
public final class DatabaseRow {
    public final NotificationFlags row;
    public final RecordMetadata key;
    public final NotificationFlags notification;
    public final RecordMetadata metadata;

    public DatabaseRow(NotificationFlags notification, RecordMetadata metadata) {
        this.row = notification;
        this.key = metadata;
        this.notification = notification;
        this.metadata = metadata;
    }
}
