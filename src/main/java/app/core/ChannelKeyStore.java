package app.core;

/**
 * Stores a session row with its notification channel key (DialogAction 22/23): the database the key is looked up and
 * written in, and the DAO writer of the rows. SessionStore is the measurement work queue, the role with more
 * first-commit callers; this role got its own name (BRIEF decision 2). Whoever builds the DAO gives its writer's table.
 */
public final class ChannelKeyStore {
    public final BaseDatabase database;
    public final InsertAdapter<SessionRow> rowDao;

    public ChannelKeyStore(BaseDatabase database, InsertAdapter<SessionRow> rowDao) {
        this.database = database;
        this.rowDao = rowDao;
    }
}
