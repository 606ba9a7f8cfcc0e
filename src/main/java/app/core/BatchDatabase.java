package app.core;

/** The database's store of notification batches. */
public abstract class BatchDatabase {
    /** The database the store's blocks run in (core.SuspendBlock and DialogAction 22 run them there). */
    public BaseDatabase database;
    /** The DAO writer of the stored notifications (DialogAction 23); whoever builds the store gives its table. */
    public InsertAdapter<NotificationFlags> rowDao;
}
