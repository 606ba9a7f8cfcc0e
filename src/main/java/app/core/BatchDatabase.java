package app.core;

/** The database's store of notification batches. */
public abstract class BatchDatabase {
    /** The database whose Notification and NotificationChannel tables the store keeps. */
    public final BaseDatabase database;
    /** The same database, under the name that the notification cleaner reads. */
    public final BaseDatabase connection;

    protected BatchDatabase(BaseDatabase database) {
        this.database = database;
        this.connection = database;
    }
}
