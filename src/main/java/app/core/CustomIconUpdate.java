package app.core;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Marks a custom icon row as sent to the backend (kind 5, after the upload's request went through), so that the
 * next upload (CustomIconQuery) leaves it out.
 */
public final class CustomIconUpdate implements Function1<SQLiteConnection, Object> {
    /** The flag bit of a row that the upload has sent. */
    public static final int UPLOADED = 2;

    public final int kind;
    public final long id;

    public CustomIconUpdate(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        BoundStatement statement = ((DatabaseAccess) connection).compileStatement("UPDATE CustomIcon SET flags = flags | ? WHERE id = ?");
        try {
            statement.bindLong(1, (long) UPLOADED);
            statement.bindLong(2, id);
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
