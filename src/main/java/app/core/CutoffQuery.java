/*
 * Run as a block on a database connection, it prepares one DELETE, binds the cutoff as its only
 * parameter, steps the statement once and returns Unit. The statement is closed even when binding
 * or stepping throws.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Deletes the rows older than a cutoff time from one table; the variant picks the table: 0 usage
 * activities, 2 app use sessions, 9 notifications, 13 launches.
 */
public final class CutoffQuery implements Function1 {
    public final int variant;
    public final long cutoff;

    public CutoffQuery(int variant, long cutoff) {
        this.variant = variant;
        this.cutoff = cutoff;
    }

    @Override
    public final Object invoke(Object connection) {
        String sql;
        // Any variant other than 0, 2 or 9 falls to the Oc table. The comparison is strict, so
        // with cutoff 1000 a row stamped exactly 1000 is kept.
        switch (variant) {
            case 0:
                sql = "DELETE FROM Activity WHERE start_time < ?";
                break;
            case 2:
                sql = "DELETE FROM AppUseSession WHERE start_time < ?";
                break;
            case 9:
                sql = "DELETE FROM Notification WHERE post_time < ?";
                break;
            default:
                sql = "DELETE FROM Oc WHERE date < ?";
                break;
        }
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            statement.bindLong(1, cutoff);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
