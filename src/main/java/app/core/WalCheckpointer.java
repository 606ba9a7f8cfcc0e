package app.core;

import java.util.Map;
import java.util.TreeMap;

/**
 * Runs a full WAL checkpoint on the database.
 */
public final class WalCheckpointer {
    public final BaseDatabase database;
    public static final CheckpointerCompanion Companion = new CheckpointerCompanion();

    public WalCheckpointer(BaseDatabase database) {
        this.database = database;
    }

    public final void checkpoint() {
        String sql = "PRAGMA wal_checkpoint(full)";
        TreeMap pool = SqlStatement.pool;
        SqlStatement statement;
        // reuse a pooled statement if one is available, otherwise create a new one
        acquire:
        {
            synchronized (pool) {
                // ceilingEntry(0) picks the entry with the smallest key of at least 0. Removing it
                // while still holding the lock stops two callers from taking the same statement.
                Map.Entry entry = pool.ceilingEntry(0);
                if (entry != null) {
                    pool.remove(entry.getKey());
                    statement = (SqlStatement) entry.getValue();
                    statement.sql = sql;
                    statement.slot = 0;
                    break acquire;
                }
            }
            // Reached only when the pool held no entry; the new statement is set up the same way
            // as a pooled one.
            statement = new SqlStatement(0);
            statement.sql = sql;
            statement.slot = 0;
        }
        String query = statement.sql;
        if (query == null) {
            ErrorUtils.throwIllegalState("Required value was null.");
            query = null;
        }
        // The statement and query are wrapped for DbUtil.execute, whose Number result is read with
        // intValue and then discarded.
        ActionLambda action = new ActionLambda(8, statement);
        ContentHelper consumer = new ContentHelper(query, action);
        ((Number) DbUtil.execute(this.database, true, false, new DispatchLambda(11, query, consumer))).intValue();
    }
}
