package app.core;

/**
 * The database's access object for the Feed table (Database.getDao06): the snapshot reads the
 * pending and completed feed rows on {@link #source}, the database it was built on.
 */
public final class FeedDao {
    public final BaseDatabase source;
    /** The same database, as the usage report names it. */
    public final BaseDatabase db;

    public FeedDao(BaseDatabase source) {
        this.source = source;
        this.db = source;
    }
}
