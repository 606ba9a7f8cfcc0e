package app.core;

/** The database's store of notification batches. */
public abstract class BatchDatabase {
    /** The database whose Notification and NotificationChannel tables the store keeps. */
    public final BaseDatabase database;
    /** The same database, under the name that the notification cleaner reads. */
    public final BaseDatabase connection;

    /** The DAO writer of the stored notifications (DialogAction 23); whoever builds the store gives its table. */
    public InsertAdapter<NotificationFlags> rowDao;

    /** The channel keys' reader and writer (OnboardingBlock's two branches). */
    public final ChannelKeyAccess reader = new ChannelKeyAccess();
    public final ChannelKeyAccess writer = reader;

    protected BatchDatabase(BaseDatabase database) {
        this.database = database;
        this.connection = database;
    }
}
